/*
 * Builds a picker from the pickerview library around the given listener. Its confirm and cancel
 * text come from panda.android.lib.R, and its colours come from the app's own R class, both fed
 * through the builder chain.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;

import com.sungrow.isolarhome.R;

/**
 * 拣选器工具类
 */
public class PickerUtils {

    /**
     * 创建拣选器
     *
     * @param context 上下文
     * @param listener 拣选器监听
     */
    public static com.bigkoo.pickerview.a_2 createPickerView(Context context,com.bigkoo.pickerview.a_2.b listener) {
        // getColor resolves each colour resource to an ARGB int before it is passed in; the result
        // is returned without being shown.
        com.bigkoo.pickerview.a_2 pickerView = new com.bigkoo.pickerview.a_2.a_3(context, listener)
                .a(context.getString(panda.android.lib.R.string.I18N_COMMON_DETERMINE))//确定按钮文字
                .b(context.getString(panda.android.lib.R.string.I18N_COMMON_CANCLE))//取消按钮文字
                .e(18)
                .f(20)
                .a(context.getResources().getColor(R.color.colorAccent))
                .b(context.getResources().getColor(R.color.alpha_view_normal_color))
                .d(context.getResources().getColor(R.color.colorWhite))
                .c(context.getResources().getColor(R.color.colorWhite))
                .g(18)
                .b(true)
                .a(false,false,false)
                .a(false)
                .h(context.getResources().getColor(R.color.colorAccent))
                .a(2.0F)
                .a();
        return pickerView;
    }

}
