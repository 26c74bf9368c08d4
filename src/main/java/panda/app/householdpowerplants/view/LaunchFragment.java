/*
 * Runs the launch screen. It loads preferences and the last station and shows a logo for the
 * current locale. It then checks the stored service address against the server while a timer
 * counts down. A successful check stores the returned app and web base URLs and the visitor
 * settings. The first mHandler message to arrive, either the 5-second fallback or the one posted
 * when the check ends, copies a bundled database asset into the app's database path and opens
 * LoginActivity.
 */
package panda.app.householdpowerplants.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xutils.http.RequestParams;

import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.LoginURLModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.PrefsUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class LaunchFragment extends AppBaseFragment {

  private ImageView mIvSungrow;
  private org.xutils.common.Callback.Cancelable mPost;

  @Override public int getLayoutId() {
    return R.layout.fragment_launch;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    String key = getActivity().getPackageName();
    // Preferences are set up first because checkUrl's callback later writes visitor settings
    // through PrefsUtil.
    PrefsUtil.initPrefs(key, getContext());
    SessionManager.restoreLastStation();
    mIvSungrow = (ImageView) view.findViewById(R.id.sungrow_img);
    if (CommonUtils.isChineseLocale(mContext)) {
      mIvSungrow.setBackgroundResource(R.drawable.sungrow_zh);
    } else {
      mIvSungrow.setBackgroundResource(R.drawable.sungrow_en);
    }
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // 用于检测Url是否可用
    checkUrl();
    // 五秒后,进行跳转
    mHandler.sendEmptyMessageDelayed(1, 5000);
  }

  @SuppressLint("HandlerLeak") Handler mHandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      // Clearing every pending message makes the jump to login happen once: whichever of the two
      // delayed messages arrives first cancels the other.
      mHandler.removeCallbacksAndMessages(null);
      LaunchFragment.this.goLogin();
    }
  };

  private void goLogin() {
    // Everything is skipped when the fragment has no activity any more, for example when a delayed
    // message fires after the activity closed.
    if (getActivity() != null) {
      String sdStatus = Environment.getExternalStorageState();
      // The database copy is tried only when external storage reports MEDIA_MOUNTED; its result is
      // not checked, so login opens either way.
      if (sdStatus.equals(Environment.MEDIA_MOUNTED)) {
        File f = getContext().getDatabasePath("modBusDB.db");
        copyApkFromAssets(getContext(), "modBusDB.db", f.getAbsolutePath());
      }
      IntentUtil.gotoActivity(getActivity(), LoginActivity.class);
      getActivity().finish();
    }
  }

  /**
   * Returns true when the copy succeeds and false when it fails with an IOException.
   */
  public boolean copyApkFromAssets(Context context, String fileName, String path) {
    InputStream is = null;
    FileOutputStream fos = null;
    try {
      is = context.getAssets().open(fileName);
      File file = new File(path);
      File parent = file.getParentFile();
      if (parent != null && !parent.exists()) {
        parent.mkdirs();
      }
      // Data goes to a sibling .tmp file first and is renamed to the final path only after a full
      // write, so a partial copy never sits at the final path.
      File tmp = new File(path + ".tmp");
      if (tmp.exists()) {
        tmp.delete();
      }
      tmp.createNewFile();
      fos = new FileOutputStream(tmp);
      byte[] temp = new byte[1024];
      int i = 0;
      while ((i = is.read(temp)) > 0) {
        fos.write(temp, 0, i);
      }
      fos.close();
      // Set to null so the finally block does not close the stream a second time.
      fos = null;
      // A failed rename also returns false, after the temporary file is removed; this is separate
      // from the IOException case.
      if (!tmp.renameTo(file)) {
        tmp.delete();
        return false;
      }
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    } finally {
      try {
        if (fos != null) {
          fos.close();
        }
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  private void checkUrl() {
    final long startTime = System.currentTimeMillis();

    UrlConfig.initDefaultUrl();
    String tempUrl = UrlConfig.getStoredSgBaseUrl();
    LoginURLModel.Request param = new LoginURLModel.Request();
    param.setApi_url(tempUrl);

    // The check posts to the stored base URL with /sungws/AppService appended and sends that same
    // URL as api_url.
    RequestParams params = ApiRequests.loginRequest(tempUrl + "/sungws/AppService", param, getActivity());

    mPost = org.xutils.x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {

      @Override public void onSuccess(String s) {
        LoginURLModel urlModel = new Gson().fromJson(s, LoginURLModel.class);
        // Values are stored only when the server marks the API available with "1"; any other
        // answer leaves UrlConfig as this call found it.
        if (urlModel != null && "1".equals(urlModel.getResult_data().getApi_is_available())) {
          UrlConfig.setBaseUrl(urlModel.getResult_data().getSunhome_app_url());
          UrlConfig.setSgBaseUrl(urlModel.getResult_data().getApi_url());

          UrlConfig.setBaseWebUrl(urlModel.getResult_data().getSunhome_web_url());
          UrlConfig.setSgBaseWebUrl(urlModel.getResult_data().getApi_url());
          PrefsUtil.putString("tem", urlModel.getResult_data().getIs_have_visitor());
          PrefsUtil.putString("tem_username", urlModel.getResult_data().getVisitor_account());
          PrefsUtil.putString("tem_password", urlModel.getResult_data().getVisitor_password());
        }
      }

      @Override public void onError(Throwable throwable, boolean b) {

      }

      @Override public void onCancelled(org.xutils.common.Callback.CancelledException e) {

      }

      // Aims the jump at about 3 seconds after the check started. A reply after 1200 ms posts the
      // message 1800 ms later. A reply after more than 3000 ms gives a negative delay, which
      // Handler treats as immediate.
      @Override public void onFinished() {
        long delay = System.currentTimeMillis() - startTime;
        mHandler.sendEmptyMessageDelayed(2, 3000 - delay);
      }
    });
  }

  @Override public void onDetach() {
    // Cancelling the pending request stops its callbacks from running after the fragment has
    // detached.
    if (mPost != null) {
      mPost.cancel();
    }
    super.onDetach();
  }
}
