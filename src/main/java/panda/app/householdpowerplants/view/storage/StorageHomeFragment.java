/*
 * Shows a storage plant's home screen with plant details and nearby weather, fetched over HTTP,
 * parsed with Gson and written into the bound views. Timer tasks only post message codes 2
 * (weather) and 3 (details) to a Handler made on the UI thread, and handleMessage dispatches them
 * to getNearWeather and getIndexData. setView resets the flow diagram to gray, re-lights the parts
 * whose readings are positive, fills the value fields and rebuilds the three-page banner. Both
 * fetches share a session-renewal branch, and the last weather response is kept in nearWeatherInfo
 * for the header and the forecast dialog.
 */
package panda.app.householdpowerplants.view.storage;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import panda.android.lib.base.util.Log;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

import panda.android.lib.R;
import panda.android.lib.base.util.IntentUtil;
import panda.app.householdpowerplants.control.AccountModelEvent;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.AccountModel;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.model.WeatherNetResultInfo;
import panda.app.householdpowerplants.model.storage.PsDetailsInfo;
import panda.app.householdpowerplants.ui.AccountListPopupWindow;
import panda.app.householdpowerplants.ui.RoundProgressBar;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.ShareUtil;
import panda.app.householdpowerplants.view.Left1SurfaceView;
import panda.app.householdpowerplants.view.LeftSurfaceView;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.RightLineSurfaceView;
import panda.app.householdpowerplants.view.RightSurfaceView;
import panda.app.householdpowerplants.view.TopLineSurfaceView;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import lib.AnalyticsHelper;

/**
 * 描述:储能首页
 */

public class StorageHomeFragment extends AppBaseFragment implements Handler.Callback {

    /**
     * Set to true once setUserVisibleHint reports the page visible. Together with isPrepared it
     * gates onVisible, so loading starts only when the page is both shown and has its view.
     */
    private boolean isVisible;
    /**
     * Set in onCreateView after super.onCreateView returns the view. Until then onVisible returns
     * early.
     */
    private boolean isPrepared;

    @Bind("left_lly")
    LinearLayout linearLayout;

    @Bind("right_lly")
    LinearLayout right_lly;


    @Bind("psstatus_tv")
    TextView psstatus_tv;

    @Bind("weather_img")
    ImageView weatherImg;

    @Bind("weather_desc")
    TextView weatherDesc;

    @Bind("weather_tmp")
    TextView weatherTmp;


    @Bind("today_energy_tv")
    TextView todayenergyTv;

    @Bind("zfzy_unit_tv")
    TextView zfzy_unit_tv;

    @Bind("zfzy_tv")
    TextView zfzy_tv;

    @Bind("today_energy_unit_tv")
    TextView todayenergyunitTv;

    @Bind("today_online_tv")
    TextView today_online_tv;

    @Bind("today_online_unit_tv")
    TextView today_online_unit_tv;

    @Bind("today_income_tv")
    TextView today_income_tv;

    @Bind("today_income_unit_tv")
    TextView today_income_unit_tv;

    @Bind("zfzy1_unit_tv")
    TextView zfzy1_unit_tv;

    @Bind("tv_progress_text")
    TextView tv_progress_text;

    @Bind("gride_qudian__unit_tv")
    TextView gride_qudian__unit_tv;

    @Bind("dianchi_qudian_unit_tv")
    TextView dianchi_qudian_unit_tv;

    @Bind("today_out_tv")
    TextView today_out_tv;

    @Bind("today_out_unit_tv")
    TextView today_out_unit_tv;

    @Bind("today_use_tv")
    TextView today_use_tv;

    @Bind("today_use_unit_tv")
    TextView today_use_unit_tv;

    @Bind("dianliang_tv")
    TextView dianliang_tv;


    @Bind("pb_progressbar")
    ProgressBar progressBar;

    @Bind("progressbar_bg")
    ImageView progressBar_bg;

    @Bind("roundProgressBar3")
    RoundProgressBar roundProgressBar;


    @Bind("banner_main_default")
    BGABanner bgaBanner;

    @Bind("pre_btn")
    LinearLayout preBtn;

    @Bind("next_btn")
    LinearLayout nextBtn;

    @Bind("show_title")
    TextView mTvTitle;

    @Bind("btn_share")
    ImageView mBtnShare;

    /**
     * Created in onCreateView with this fragment as its callback. The timer tasks and onVisible
     * send it what codes 2 and 3, so the fetches run on the handler's thread rather than on a
     * Timer thread.
     */
    Handler handler;
    /**
     * Created in onActivityCreated and cancelled and nulled in onDestroy; it drives the weather
     * refresh.
     */
    Timer timerWeatherDataChange;
    /**
     * Has the same lifecycle as the weather timer and drives the plant-details refresh.
     */
    Timer timerStationDataChange;
    /**
     * Created on the first showAccountList call and reused after that.
     */
    private AccountListPopupWindow accountPopWindow;


    @Bind("top_line_lly")
    LinearLayout top_line_lly;

    @Bind("top_line_img")
    ImageView top_line_img;

    @Bind("right_line_lly")
    RelativeLayout right_line_lly;

    @Bind("right_line_img")
    ImageView right_line_img;

    @Bind("left_line_lly")
    LinearLayout left_line_lly;

    @Bind("left_bg_img")
    ImageView left_bg_img;

    @Bind("right_bg_img")
    ImageView right_bg_img;


    @Bind("device_img")
    ImageView device_img;

    @Bind("battery_icon")
    ImageView battery_icon;

    @Bind("grid_icon")
    ImageView grid_icon;

    @Bind("imageView7")
    ImageView imageView7;

    @Bind("center_circle_img")
    ImageView center_circle_img;

    @Bind("storage_energy_img")
    ImageView storage_energy_img;

    @Bind("use_self_img")
    ImageView use_self_img;

    @Bind("gride_img")
    ImageView gride_img;

    @Bind("zfzy1_tv")
    TextView zfzy1_tv;

    @Bind("gride_qudian_tv")
    TextView gride_qudian_tv;

    @Bind("dianchi_qudian_tv")
    TextView dianchi_qudian_tv;

    @Bind("tv_hint")
    TextView tv_hint;

    @Bind("battery_icon_img")
    ImageView battery_icon_img;


    @Bind("chargin_img")
    ImageView chargin_img;


    @Bind("electricity_img")
    ImageView electricity_img;

    @Bind("btn_goback")
    TextView mHeadImg;
    /**
     * Holds the accounts loaded by getAccounts for the signed-in user. showAccountList hands this
     * list to the popup and returns early when it is null or empty.
     */
    private ArrayList<AccountModel> accountModelTbs;

    /**
     * Requests WRITE_EXTERNAL_STORAGE through RxPermissions and acts in the subscriber. When the
     * permission is granted, the whole fragment view goes to ShareUtil.shareView along with a
     * loading dialog built with the common loading text. When it is denied, a permission dialog is
     * shown instead.
     */
    @OnClick("btn_share")
    public void share() {
        com.tbruyelle.rxpermissions.RxPermissions.getInstance(getActivity()).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new rx.functions.Action1<Boolean>() {

            @Override
            public void call(Boolean granted) {
                if (granted) {
                    ShareUtil.shareView(getActivity(), getView(), lib.DialogHelper
                            .createLoadingDialog(getActivity(), false,
                                    getActivity().getResources().getString(R.string.I18N_COMMON_LOAD)));
                } else {
                    panda.app.householdpowerplants.utils.DialogHelper.showPermissionDialog(getContext());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return com.sungrow.isolarhome.R.layout.fragment_storage_home;
    }


    @OnClick("psstatus_tv")
    public void start() {
    }

    /**
     * Opens the forecast dialog only when a stored weather response has a non-empty list.
     * getInstallInfoDlg returns null for fewer than three entries, so a list of one or two entries
     * shows nothing.
     */
    @OnClick("weather_lly")
    public void showNearWeather() {

        if (nearWeatherInfo != null && nearWeatherInfo.getResult_data() != null && nearWeatherInfo.getResult_data().getWeather_list() != null && !nearWeatherInfo.getResult_data().getWeather_list().isEmpty()) {
            Dialog dialog = getInstallInfoDlg(getContext());
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Makes only the first getIndexData call show the loading dialog. It is cleared on that call,
     * so later timer refreshes update the screen without a dialog.
     */
    private boolean isFirst = true;


    /**
     * Opens HistoryChartActivity from the fragment's context.
     */
    @OnClick("history_tv")
    public void toHistory() {
        IntentUtil.gotoActivity(getContext(), HistoryChartActivity.class);
    }

    /**
     * The order matters here: isPrepared and handler must be set before onVisible, because
     * onVisible sends a message through handler. If the page is already marked visible, this call
     * starts the first load. The isRegistered check keeps a recreated view from registering the
     * same subscriber with EventBus a second time.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        isPrepared = true;
        handler = new Handler(this);
        onVisible();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * Starts the two periodic fetch timers. Their tasks run on Timer threads, so each only posts a
     * Message and leaves the network and view work to handleMessage. handler already exists at
     * this point because onCreateView runs before onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mTvTitle.setText(R.string.I18N_COMMON_MY_PLANT);


        TimerTask timerTaskWeather = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };
        TimerTask timerTaskStation = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        };


        // An existing timer is cancelled before it is replaced, so a repeated call leaves only one
        // weather timer and one station timer running.
        if (timerWeatherDataChange != null) {
            timerWeatherDataChange.cancel();
        }
        timerWeatherDataChange = new Timer();
        // A delay of 0 makes the first weather fetch immediate; after that it repeats every
        // 3*60*60*1000 = 10,800,000 ms, which is three hours.
        timerWeatherDataChange.schedule(timerTaskWeather, 0, 3*60*60*1000);

        if (timerStationDataChange != null) {
            timerStationDataChange.cancel();
        }
        timerStationDataChange = new Timer();
        // This one is also immediate, then repeats every 5*60*1000 = 300,000 ms, which is five
        // minutes.
        timerStationDataChange.schedule(timerTaskStation, 0, 5*60*1000);
    }

    /**
     * Undoes the setup from onCreateView and onActivityCreated: it unsubscribes from EventBus and
     * cancels both timers so no further tasks run. Nulling the fields matches the null checks used
     * before a timer is replaced.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (timerWeatherDataChange!=null){
            timerWeatherDataChange.cancel();
        }
        timerWeatherDataChange = null;
        if (timerStationDataChange!=null){
            timerStationDataChange.cancel();
        }
        timerStationDataChange = null;
    }

    /**
     * Loads the plant details and hands them to setView. The outcome callback onFinished dismisses
     * the loading dialog, and so does the error path.
     */
    private void getIndexData() {
        // isFirst is cleared on the first call whether or not the request later succeeds.
        if (isFirst) {
            DialogHelper.showLoading(getActivity());
        }
        isFirst = false;


        // An empty PsDetailsInfo.Request, together with the context, is passed to
        // ApiRequests.psDetailsInfoRequest to build the parameters posted through xUtils.
        PsDetailsInfo.Request request = new PsDetailsInfo.Request();
        org.xutils.x.http().post(ApiRequests.psDetailsInfoRequest(request, getContext()), new Callback.CommonCallback<String>() {

            @Override
            public void onFinished() {
                DialogHelper.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns its default empty string for a missing key, so result_code
                    // is never null in the equals call below.
                    String result_code = jsonObject.optString("result_code");

                    // Either code takes the session-renewal path. The user sees a toast and is
                    // logged out, the login screen opens with the user's account in the
                    // intent_account extra, this screen exits, and a FinishModelEvent is posted on
                    // EventBus.
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        // Any other code parses the whole response into PsDetailsInfo and renders
                        // it. If the raw string is not valid JSON, the catch block logs it and the
                        // screen keeps its previous data.
                        PsDetailsInfo psDetailsInfoInfo = gson.fromJson(jsonObject.toString(), PsDetailsInfo.class);
                        setView(psDetailsInfoInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure is only logged, so the views keep the last rendered data.
                Log.e("StorageHome", "---ex----" + ex.toString());
                DialogHelper.dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so getAccounts can change
     * mHeadImg directly when an AccountModelEvent arrives.
     */
    public void onEventMainThread(AccountModelEvent event) {
        getAccounts();
    }


    /**
     * Chooses one of five drawables from getP13141 of the first inverter entry: 0 to 10 gives
     * battery0, above 10 to 25 gives battery1, above 25 to 50 gives battery2, and above 50 to 75
     * gives battery3. Any value outside those ranges gives battery4. For example, 30 falls in the
     * third range and shows battery2. The caller must make sure the inverter list is not empty,
     * because get(0) is read.
     */
    private void setBarr(PsDetailsInfo psDetailsInfoInfo, ImageView imageView) {
        float battery_lev = psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13141();

        if (battery_lev >= 0 && battery_lev <= 10) {
            imageView.setImageResource(com.sungrow.isolarhome.R.drawable.battery0);
        } else if (battery_lev > 10 && battery_lev <= 25) {
            imageView.setImageResource(com.sungrow.isolarhome.R.drawable.battery1);
        } else if (battery_lev > 25 && battery_lev <= 50) {
            imageView.setImageResource(com.sungrow.isolarhome.R.drawable.battery2);
        } else if (battery_lev > 50 && battery_lev <= 75) {
            imageView.setImageResource(com.sungrow.isolarhome.R.drawable.battery3);
        } else {
            imageView.setImageResource(com.sungrow.isolarhome.R.drawable.battery4);
        }
    }

    /**
     * Draws flow lines only when there is exactly one inverter entry. With none it returns, and
     * with two or more the diagram stays as offline() left it. For one entry it clears the four
     * line containers, then for each of five readings that parse above zero it adds an animated
     * surface view and lights the related background and icons.
     */
    private void startAnimation(PsDetailsInfo psDetailsInfoInfo) {
        int size = psDetailsInfoInfo.getResult_data().getStorage_inverter_data().size();
        if (size == 0) {
            return;
        }
        if (size == 1) {
            linearLayout.removeAllViews();
            top_line_lly.removeAllViews();
            right_lly.removeAllViews();
            right_line_lly.removeAllViews();

            // Each reading arrives as a string from getValue() and is parsed with
            // CommonUtils.parseFloatOrZero before the > 0 test. The P13126 and P13150 readings
            // both light the left side with different surface views, so when both are positive,
            // linearLayout holds two views.
            float storage_charge_energy_byday_v = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13126_map().getValue());
            if (storage_charge_energy_byday_v > 0) {
                LeftSurfaceView leftSurfaceView = new LeftSurfaceView(getContext());
                linearLayout.addView(leftSurfaceView);
                left_bg_img.setImageResource(com.sungrow.isolarhome.R.drawable.left_big);
                device_img.setSelected(true);
                battery_icon.setSelected(true);
                setBarr(psDetailsInfoInfo, battery_icon);
            }
            float storage_charge_energy_byday = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13150_map().getValue());
            if (storage_charge_energy_byday > 0) {
                linearLayout.addView(new Left1SurfaceView(getContext()));
                left_bg_img.setImageResource(com.sungrow.isolarhome.R.drawable.left_big);
                device_img.setSelected(true);
                battery_icon.setSelected(true);
                setBarr(psDetailsInfoInfo, battery_icon);
            }

            float self_power_v1 = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13115_map().getValue());
            top_line_lly.removeAllViews();
            if (self_power_v1 > 0) {
                top_line_lly.addView(new TopLineSurfaceView(getContext()));
                top_line_img.setImageResource(com.sungrow.isolarhome.R.drawable.top_line_bg);
                device_img.setSelected(true);
                imageView7.setSelected(true);
                center_circle_img.setSelected(true);
            }

            float self_power_v = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13121_map().getValue());
            // A positive P13121 reading lights the right side and the grid icon. The P13149 check
            // below adds the right line and also lights imageView7 and the centre circle.
            if (self_power_v > 0) {
                right_bg_img.setImageResource(com.sungrow.isolarhome.R.drawable.right_big);
                right_lly.addView(new RightSurfaceView(getContext()));
                device_img.setSelected(true);
                grid_icon.setSelected(true);
            }

            float self_power_v2 = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13149_map().getValue());
            if (self_power_v2 > 0) {
                right_line_lly.addView(new RightLineSurfaceView(getContext()));
                right_line_img.setImageResource(com.sungrow.isolarhome.R.drawable.right_line_bg);
                grid_icon.setSelected(true);
                imageView7.setSelected(true);
                center_circle_img.setSelected(true);
            }
        }
    }

    /**
     * Puts the diagram into its gray state. It deselects the device, grid, imageView7 and
     * centre-circle icons, shows battery_disable and swaps each line background for its gray
     * drawable. Surface views added by startAnimation are not removed here; startAnimation clears
     * them itself.
     */
    private void offline() {
        device_img.setSelected(false);
        grid_icon.setSelected(false);
        imageView7.setSelected(false);
        center_circle_img.setSelected(false);
        battery_icon.setImageResource(com.sungrow.isolarhome.R.drawable.battery_disable);

        left_bg_img.setImageResource(com.sungrow.isolarhome.R.drawable.left_big_gray);
        top_line_img.setImageResource(com.sungrow.isolarhome.R.drawable.top_line_gray);
        right_bg_img.setImageResource(com.sungrow.isolarhome.R.drawable.right_big_gray);
        right_line_img.setImageResource(com.sungrow.isolarhome.R.drawable.right_line_gray);
    }


    /**
     * Renders one details response. offline() runs first so every update starts from the gray
     * diagram, and a null response or null result_data stops right after that. The status text is
     * the plant label plus a word picked by ps_health_status: 0 offline, 1 fault, 2 warning, 3
     * normal, and nothing for other values. Animation runs for every status except 0.
     */
    private void setView(PsDetailsInfo psDetailsInfoInfo) {
        offline();
        if (psDetailsInfoInfo == null || psDetailsInfoInfo.getResult_data() == null) {
            return;
        }
        StringBuffer str = new StringBuffer(getString(R.string.I18N_COMMON_POWER_PLANT));

        if (psDetailsInfoInfo.getResult_data().getPs_health_status() == 0) {
            str.append(getString(R.string.I18N_COMMON_OFFLINE));
        } else if (psDetailsInfoInfo.getResult_data().getPs_health_status() == 1) {
            str.append(getString(R.string.I18N_COMMON_FAULT));
            offline();
        } else if (psDetailsInfoInfo.getResult_data().getPs_health_status() == 2) {
            str.append(getString(R.string.I18N_COMMON_WARN));
        } else if (psDetailsInfoInfo.getResult_data().getPs_health_status() == 3) {
            str.append(getString(R.string.I18N_COMMON_STATE_NORMAL));
        }

        psstatus_tv.setText(str.toString());
        if (psDetailsInfoInfo.getResult_data().getPs_health_status() != 0) {
            startAnimation(psDetailsInfoInfo);
        }

        // Each value view gets the server's display string and each unit view gets the matching
        // unit. The zfzy pair is shown twice, and the P83089 pair fills both the today_out and
        // dianchi_qudian views.
        todayenergyTv.setText(psDetailsInfoInfo.getResult_data().getP83077_map().getValue());

        todayenergyunitTv.setText(psDetailsInfoInfo.getResult_data().getP83077_map().getUnit());

        today_online_tv.setText(psDetailsInfoInfo.getResult_data().getP83072_map().getValue());

        today_online_unit_tv.setText(psDetailsInfoInfo.getResult_data().getP83072_map().getUnit());

        zfzy_tv.setText(psDetailsInfoInfo.getResult_data().getZfzy_map().getValue());

        zfzy_unit_tv.setText(psDetailsInfoInfo.getResult_data().getZfzy_map().getUnit());

        // The share is zfzy*100/(zfzy + P83072), computed from the _virgin readings and truncated
        // to int. For zfzy 3 and P83072 1 that is 300/4 = 75, so the bar shows 75. A result of 0
        // hides the bar and shows progressBar_bg. When both readings are 0 the division gives NaN,
        // which the int cast turns into 0, so that case also takes the else branch.
        if ((int) ((CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getZfzy_map_virgin().getValue()) * 100) / (CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getZfzy_map_virgin().getValue()) + CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getP83072_map_virgin().getValue()))) > 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar_bg.setVisibility(View.GONE);
            progressBar.setProgress((int) ((CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getZfzy_map_virgin().getValue()) * 100) / (CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getZfzy_map_virgin().getValue()) + CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getP83072_map_virgin().getValue()))));
        } else {
            progressBar.setVisibility(View.GONE);
            progressBar_bg.setVisibility(View.VISIBLE);
        }
        today_income_tv.setText(psDetailsInfoInfo.getResult_data().getP83088_map().getValue());

        today_income_unit_tv.setText(psDetailsInfoInfo.getResult_data().getP83088_map().getUnit());


        today_out_tv.setText(psDetailsInfoInfo.getResult_data().getP83089_map().getValue());
        today_out_unit_tv.setText(psDetailsInfoInfo.getResult_data().getP83089_map().getUnit());


        zfzy1_tv.setText(psDetailsInfoInfo.getResult_data().getZfzy_map().getValue());
        zfzy1_unit_tv.setText(psDetailsInfoInfo.getResult_data().getZfzy_map().getUnit());


        gride_qudian_tv.setText(psDetailsInfoInfo.getResult_data().getP83102_map().getValue());
        gride_qudian__unit_tv.setText(psDetailsInfoInfo.getResult_data().getP83102_map().getUnit());

        dianchi_qudian_tv.setText(psDetailsInfoInfo.getResult_data().getP83089_map().getValue());
        dianchi_qudian_unit_tv.setText(psDetailsInfoInfo.getResult_data().getP83089_map().getUnit());


        // tv_hint depends on the text just written into todayenergyTv, so this check must stay
        // after that setText. Empty text or -- shows the hint.
        String psstatus = todayenergyTv.getText().toString().trim();
        if (TextUtils.isEmpty(psstatus) || "--".equals(psstatus)) {
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }

        // Today's use sums these three _virgin readings, not the display strings. EnergyUnitUtils
        // then turns the sum into a value and a unit.
        float zfzy = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getZfzy_map_virgin().getValue());
        float gride_qudian = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getP83102_map_virgin().getValue());
        float dianchi_qudian = CommonUtils.parseFloatOrZero(psDetailsInfoInfo.getResult_data().getP83089_map_virgin().getValue());


        float total_v = zfzy + gride_qudian + dianchi_qudian;
        UnitModel unitModel = EnergyUnitUtils.formatEnergyDouble(total_v, getActivity());
        today_use_tv.setText(unitModel.getValue());
        today_use_unit_tv.setText(unitModel.getUnit());

        // The ring gets each part as a percentage of total_v, in the order dianchi, grid, zfzy.
        // For zfzy 2, gride_qudian 1 and dianchi_qudian 1, total_v is 4, giving 25, 25 and 50.
        roundProgressBar.setProgress(dianchi_qudian * 100 / total_v, gride_qudian * 100 / total_v, zfzy * 100 / total_v);
        if (!psDetailsInfoInfo.getResult_data().getStorage_inverter_data().isEmpty()) {
            setBarr(psDetailsInfoInfo, battery_icon_img);
            // Reads the first inverter entry directly, so this runs only when the inverter list
            // has at least one entry.
            dianliang_tv.setText(psDetailsInfoInfo.getResult_data().getStorage_inverter_data().get(0).getP13141() + "%");
        }


        // Three fresh pages are inflated from bottom_item on every call. They replace the banner's
        // data, and auto-play then restarts.
        View view1 = View.inflate(getContext(), com.sungrow.isolarhome.R.layout.bottom_item, null);
        View view2 = View.inflate(getContext(), com.sungrow.isolarhome.R.layout.bottom_item, null);
        View view3 = View.inflate(getContext(), com.sungrow.isolarhome.R.layout.bottom_item, null);


        setBottonView(view1, 1, psDetailsInfoInfo);
        setBottonView(view2, 2, psDetailsInfoInfo);
        setBottonView(view3, 3, psDetailsInfoInfo);
        // The double-brace initializer builds an anonymous ArrayList subclass that captures view1
        // to view3, which works because those locals are never reassigned.
        bgaBanner.setData(new ArrayList<View>() {
            {
                add(view1);
                add(view2);
                add(view3);
            }
        });
        bgaBanner.setAutoPlayAble(true);
        bgaBanner.startAutoPlay();

        // Both button listeners are set again on every setView call, and setOnClickListener
        // replaces the previous listener. Next returns to item 0 when getCurrentItem equals
        // getChildCount; otherwise it moves one item forward.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentItem = bgaBanner.getCurrentItem();
                if (currentItem == bgaBanner.getChildCount()) {
                    bgaBanner.setCurrentItem(0);
                } else {
                    bgaBanner.setCurrentItem(++currentItem);
                }
            }
        });


        // Previous jumps from item 0 to getChildCount() - 1; otherwise it steps back one item.
        preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currentItem = bgaBanner.getCurrentItem();
                if (currentItem == 0) {
                    bgaBanner.setCurrentItem(bgaBanner.getChildCount() - 1);
                } else {
                    bgaBanner.setCurrentItem(--currentItem);
                }
            }
        });

    }

    /**
     * The last weather response, null until one arrives. The header, showNearWeather and the
     * dialog all read it, and each checks it and its list before use.
     */
    WeatherNetResultInfo nearWeatherInfo;

    /**
     * Unlike getIndexData, this shows no loading dialog and only logs on error. A response without
     * a renewal code replaces nearWeatherInfo and refreshes the header from entry 0, passing null
     * as the date view so no date is written there.
     */
    private void getNearWeather() {
        WeatherNetResultInfo.Request requestData = new WeatherNetResultInfo.Request();
        org.xutils.x.http().post(ApiRequests.weatherNetRequest(requestData, getContext()), new Callback.CommonCallback<String>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String result_code = jsonObject.optString("result_code");

                    // Same session-renewal path as in getIndexData.
                    if ("E00003".equals(result_code) || result_code.equals("24")) {
                        Toast.makeText(getContext(), R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(), LoginActivity.class);
                        intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        nearWeatherInfo = gson.fromJson(jsonObject.toString(), WeatherNetResultInfo.class);

                        setNearWeatherView(weatherImg, weatherDesc, weatherTmp, null, 0);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("StorageHome", "---ex----" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }
        });
    }


    /**
     * Fills one banner page by index: 1 is the CO2 total, 2 the standard-coal total and 3 the
     * equivalent-trees total. Value and unit are joined with no space between them. Pages 2 and 3
     * set their own value colour, page 1 keeps the layout's colour, and any other index leaves the
     * page untouched.
     */
    private void setBottonView(View view, int index, PsDetailsInfo psDetailsInfoInfo) {

        TextView title_tv = (TextView) view.findViewById(com.sungrow.isolarhome.R.id.title_tv);
        TextView value_tv = (TextView) view.findViewById(com.sungrow.isolarhome.R.id.value_tv);
        ImageView icon_img = (ImageView) view.findViewById(com.sungrow.isolarhome.R.id.icon_img);
        switch (index) {
            case 1:

                title_tv.setText(R.string.I18N_COMMON_CO2);

                value_tv.setText(psDetailsInfoInfo.getResult_data().getCo2_reduce_total().getValue() + psDetailsInfoInfo.getResult_data().getCo2_reduce_total().getUnit());

                icon_img.setImageResource(com.sungrow.isolarhome.R.drawable.co2_jianpai);
                break;
            case 2:
                title_tv.setText(R.string.I18N_COMMON_STANDARD_COAL);

                value_tv.setText(psDetailsInfoInfo.getResult_data().getCoal_reduce_total().getValue() + psDetailsInfoInfo.getResult_data().getCoal_reduce_total().getUnit());

                icon_img.setImageResource(com.sungrow.isolarhome.R.drawable.bianzhunmei);
                value_tv.setTextColor(Color.parseColor("#85c4a4"));
                break;
            case 3:
                title_tv.setText(R.string.I18N_COMMON_EQUIVALENT_TREES);
                value_tv.setText(psDetailsInfoInfo.getResult_data().getTree_reduce_total().getValue() + psDetailsInfoInfo.getResult_data().getTree_reduce_total().getUnit());
                icon_img.setImageResource(com.sungrow.isolarhome.R.drawable.dengxiaozhishu);
                value_tv.setTextColor(Color.parseColor("#b0c66e"));
                break;
        }


    }

    /**
     * Builds, but does not show, a three-day forecast dialog from entries 0, 1 and 2 of the
     * weather list, using the box_weather layout and the customDialog style. It returns null when
     * there is no data or fewer than three entries, and showNearWeather checks for that.
     * setCancelable(true) lets the back key close the dialog.
     */
    private Dialog getInstallInfoDlg(Context pContext) {
        Dialog dialog = null;
        if (nearWeatherInfo == null || nearWeatherInfo.getResult_data() == null || nearWeatherInfo.getResult_data().getWeather_list() == null || nearWeatherInfo.getResult_data().getWeather_list().size() < 3) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(pContext);
        View v = inflater.inflate(com.sungrow.isolarhome.R.layout.box_weather, null);
        dialog = new Dialog(pContext, com.sungrow.isolarhome.R.style.customDialog);
        dialog.setContentView(v);


        ImageView image1 = (ImageView) v.findViewById(com.sungrow.isolarhome.R.id.image1);
        ImageView image2 = (ImageView) v.findViewById(com.sungrow.isolarhome.R.id.image2);
        ImageView image3 = (ImageView) v.findViewById(com.sungrow.isolarhome.R.id.image3);

        TextView tv1 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tv1);
        TextView tv2 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tv2);
        TextView tv3 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tv3);

        TextView tmp1 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tmp1);
        TextView tmp2 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tmp2);
        TextView tmp3 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.tmp3);

        TextView date1 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.date1);
        TextView date2 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.date2);
        TextView date3 = (TextView) v.findViewById(com.sungrow.isolarhome.R.id.date3);

        setNearWeatherView(image1, tv1, tmp1, date1, 0);
        setNearWeatherView(image2, tv2, tmp2, date2, 1);
        setNearWeatherView(image3, tv3, tmp3, date3, 2);

        dialog.setCancelable(true);


        return dialog;
    }


    /**
     * Writes weather-list entry index into one icon, a description, a temperature range and an
     * optional date view. The icon id is looked up by the name w plus the entry's code through
     * CommonUtils.getResourceIdByName. The range reads low~high with ℃ appended, so low 18 and
     * high 26 give 18~26℃. The guard only checks that the list is non-empty, so callers must pass
     * an index the list holds: the header uses 0, and the dialog, which requires three entries,
     * uses 0 to 2.
     */
    private void setNearWeatherView(ImageView imageView, TextView textView, TextView textView2, TextView textView3, int index) {
        if (nearWeatherInfo != null && nearWeatherInfo.getResult_data() != null && nearWeatherInfo.getResult_data().getWeather_list() != null && nearWeatherInfo.getResult_data().getWeather_list().size() > 0) {
            int drawID = CommonUtils.getResourceIdByName("w" + nearWeatherInfo.getResult_data().getWeather_list().get(index).getCode());
            imageView.setImageResource(drawID);
            textView.setText(nearWeatherInfo.getResult_data().getWeather_list().get(index).getCode_name());
            textView2.setText(nearWeatherInfo.getResult_data().getWeather_list().get(index).getLowc() + "~" + nearWeatherInfo.getResult_data().getWeather_list().get(index).getHighc() + "℃");
            if (!TextUtils.isEmpty(nearWeatherInfo.getResult_data().getWeather_list().get(index).getDate_time()) && textView3 != null) {

                // The date is parsed as yyyy-MM-dd and printed again as month and day, with the
                // MM月dd日 pattern for a Chinese locale and MM-dd otherwise. If the date does not
                // parse, the exception is logged and the view keeps its old text.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dateFormat;
                if (CommonUtils.isChineseLocale(getActivity())) {
                    dateFormat = new SimpleDateFormat("MM月dd日");
                } else {
                    dateFormat = new SimpleDateFormat("MM-dd");
                }
                try {
                    textView3.setText(dateFormat.format(sdf.parse(nearWeatherInfo.getResult_data().getWeather_list().get(index).getDate_time())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }

        }


    }

	/*
    获取用户绑定的电站账号列表

	 */

    private void getAccounts() {
        // With no signed-in user nothing changes. Otherwise the accounts bound to the user's id
        // come from AnalyticsHelper.queryAccounts: a non-empty list shows mHeadImg and makes a
        // click on it open the account popup, and an empty list hides it.
        if (SessionManager.getUserInfo() != null) {
            accountModelTbs = AnalyticsHelper.queryAccounts(SessionManager.getUserInfo().getUser_id());
            if (!accountModelTbs.isEmpty()) {
                mHeadImg.setVisibility(View.VISIBLE);
                mHeadImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAccountList();
                    }
                });
            } else {
                mHeadImg.setVisibility(View.GONE);
            }

        }
    }

    /*
            显示电站账号列表PopupWindow

             */
    private void showAccountList() {
        // The popup is shown anchored to the title's parent and then given the current list, so
        // each opening reflects the latest getAccounts result.
        if (accountModelTbs == null || accountModelTbs.size() == 0) {
            return;
        }
        if (accountPopWindow == null) {
            accountPopWindow = new AccountListPopupWindow(getActivity());
        }
        accountPopWindow.showAt((View) mTvTitle.getParent(), getActivity());

        accountPopWindow.setAccounts(accountModelTbs);
    }

    /**
     * Loads only when both flags are true, and it runs from whichever of onCreateView and
     * setUserVisibleHint comes second. It refreshes the accounts and sends message 3 so that
     * getIndexData runs through handleMessage. Each later visible hint triggers it again.
     */
    private void onVisible() {
        if (!isPrepared || !isVisible) {
            return;
        }
        getAccounts();
        Message message = new Message();
        message.what = 3;
        handler.sendMessage(message);
    }


    /**
     * Only a visible hint is handled here; it marks the page visible and tries onVisible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        }
    }


    /**
     * Dispatches the codes sent by the timers and onVisible: 2 loads the weather, 3 loads the
     * plant details, and any other code is ignored. Returning false lets the Handler go on to its
     * own handleMessage, which does nothing for a plain Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                getNearWeather();
                break;
            case 3:
                getIndexData();
                break;
        }
        return false;
    }
}
