/*
 * Static helpers used across the app: looking up int constants in ResourceIds by reflection,
 * locale checks driven by a string resource, blank and placeholder tests for text, a
 * menu-privilege check against the session user, and big-endian byte conversions. hasMenuPrivilege
 * relies on isNullOrPlaceholder and isListEmpty, and both suffix methods rely on isChineseLocale.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.List;

import panda.android.lib.R;
import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.AuthorityPo;
import panda.app.householdpowerplants.styles.ResourceIds;

public class CommonUtils {

	/**
	 * 根据变量名称，通过反射获取 ResourceIds 中对应的int值，找不到时返回0
	 */
	public static int getResourceIdByName(String resourceName) {
		return getStaticIntField(resourceName, ResourceIds.class);
	}

	private static int getStaticIntField(String fieldName, Class<?> cls) {
		int resId = 0;
		try {
			Field field = cls.getDeclaredField(fieldName);
			// For a static field the object passed to getInt is ignored, so passing the Field
			// itself works; an unknown name, a non-int field or any other failure is swallowed,
			// leaving 0.
			resId = field.getInt(field);
		} catch (Exception e) {
		}
		return resId;
	}

	/**
	 * 文件后缀
	 */
	public static String getLanguageSuffix(Context context) {
		return isChineseLocale(context) ? "_zh_CN" : "_en_US";
	}

	/**
	 * 字符串判空
	 *
	 * @param s
	 *            CharSequence
	 * @return 是否为空
	 */
	public static boolean isEmptyText(CharSequence s) {
		return TextUtils.isEmpty(s) || s.equals("null") || TextUtils.isEmpty(s.toString().trim());
	}

	/**
	 * 本地化是否中文
	 */
	public static boolean isChineseLocale(Context context) {
		// The choice follows which translation of I18N_COMMON_LANGUAGE is loaded, not Locale; only
		// an exact "_zh_CN" counts as Chinese.
		return "_zh_CN".equals(context.getResources().getString(R.string.I18N_COMMON_LANGUAGE));
	}

	public static String getCurrentLanguageSuffix() {
		boolean isChineseLocale = isChineseLocale(MainApplication.getAppContext());
		return isChineseLocale ? "_zh_CN" : "_en_US";
	}

	/**
	 * 判断字符信息不能为null,也不能为空值
	 */
public static boolean isBlankString(String str){
	if(null == str || str.trim().length() == 0 || "null".equals(str.trim())|| "nil".equals(str.trim())) {
		return true;
	}
	else {
		return false;
	}
}

	/**
	 * 判断是否拥有某个菜单的权限
	 * @param menuCode	菜单编号
	 */
	public static boolean hasMenuPrivilege(String menuCode){
		boolean ret=false;
		List<AuthorityPo> list=SessionManager.getUserInfo().getPrivileges();
		// The privilege list is read before the argument check, and a blank or placeholder
		// menuCode, or an empty list, gives false.
		if(isNullOrPlaceholder(menuCode)||isListEmpty(list)){
			return ret;
		}
		for(int i=0;i<list.size();i++){
			if(TextUtils.isEmpty(list.get(i).getMenu_code())){
				continue;
			}
			// Prefix match: menuCode "01" is granted by a privilege coded "0102" but not the
			// reverse; entries with an empty code were skipped above.
			if(list.get(i).getMenu_code().startsWith(menuCode)){
				ret=true;
				break;
			}
		}
		return ret;
	}


	/** A narrow screen (under 360 dp wide), where values are shown in their detailed form. */
	public static boolean isCompactMode(Context context) {
		return context.getResources().getConfiguration().screenWidthDp < 360;
	}

	public static <T> boolean isListEmpty(List<T> list) {
		return list == null || list.size() == 0;
	}

	public static float parseFloatOrZero(String s) {
		float num = 0f;
		try {
			num = Float.parseFloat(s);
		} catch (Exception e) {
		}
		return num;
	}


	/**
	 * Big-endian with a as the high byte; the shifted int can be negative, so the mask to
	 * 0xffffffffL restores the unsigned value: FF 00 00 01 gives 4278190081, not -16777215.
	 */
	public static long bytesToUnsignedInt(byte a, byte b, byte c, byte d) {
		//a << 24, b << 16, c << 8, d << 0
		return (((a & 0xff)<< 24) | ((b & 0xff)<< 16) | ((c & 0xff)<< 8) | ((d & 0xff))) & 0xffffffffL;
	}

	/**
	 * Also big-endian: bytes 0x01, 0x02 give 258.
	 */
	public static long bytesToUnsignedShort(byte a, byte b) {
		return  (((a & 0xff)<< 8) + ((b & 0xff)));
	}

	//空或者横线
		public static boolean isNullOrPlaceholder(String value) {
			// Every test uses the trimmed value, so " -- " also counts as a placeholder.
			if (value == null || "".equals(value.trim()) || "null".equals(value.trim()) || "nil".equals(value.trim())
					|| "未知".equals(value.trim()) || "--".equals(value.trim())) {
				return true;
			} else {
				return false;
			}
		}

}
