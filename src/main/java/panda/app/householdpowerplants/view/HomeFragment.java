/*
 * Drives the current station's home screen: weather, today's and total energy and income, current
 * power, status and a CO2 figure, with entries leading to history, service and sharing. Once
 * onActivityCreated has run, three Timers post message codes 1, 2 and 3 to a Handler built on this
 * fragment. handleMessage turns these codes into a weather/CO2 panel swap, weather fetches and a
 * station-detail fetch. xUtils callbacks deliver the replies, which are parsed with Gson and
 * written into the bound views, and the station detail is also saved through SessionManager.
 * Menu-privilege codes decide which panels and buttons are visible, and onDestroy cancels the
 * timers and drops queued messages.
 */
package panda.app.householdpowerplants.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.google.gson.Gson;
import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;


import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.Log;
import panda.app.householdpowerplants.control.AccountModelEvent;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.GotoServiceFragmentEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.GetPsDetailRequest;
import panda.app.householdpowerplants.model.GetPsDetailResultBean;
import panda.app.householdpowerplants.model.StationModel;
import panda.app.householdpowerplants.model.StationWeatherNetResultInfo;
import panda.app.householdpowerplants.model.WeatherNetResultInfo;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.ShareUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

import rx.functions.Action1;

/**
 * Implementing Handler.Callback lets handler = new Handler(this) route every timer message to
 * handleMessage on the thread that created the handler.
 */
public class HomeFragment extends AppBaseFragment implements Handler.Callback {

    private static final String TAG = HomeFragment.class.getSimpleName();

    @Bind("show_title")
    TextView mTvTitle;
    @Bind("btn_share")
    ImageView mBtnShare;
    @Bind("btn_goto_history")
    LinearLayout btn_goto_history;
    @Bind("show_url")
    ImageView mShowUrl;
    @Bind("show_desc")
    TextView mShowDesc;
    @Bind("show_min_max")
    TextView mShowMinMax;
    @Bind("show_today_energy_value")
    TextView mShowTodayEnergyValue;
    @Bind("show_today_energy_unit")
    TextView mShowTodayEnergyUnit;
    @Bind("show_curr_power_value")
    TextView mShowCurrPowerValue;
    @Bind("show_curr_power_unit")
    TextView mShowCurrPowerUnit;
    @Bind("show_status")
    TextView mShowStatus;
    @Bind("show_status_ic")
    ImageView mShowStatusIc;
    @Bind("show_today_income_unit")
    TextView mShowTodayIncomeUnit;
    @Bind("show_today_income")
    TextView mShowTodayIncome;
    @Bind("show_total_energy_value")
    TextView mShowTotalEnergyValue;
    @Bind("show_total_energy_unit")
    TextView mShowTotalEnergyUnit;
    @Bind("income_unit")
    TextView mShowTotalIncomeUnit;
    @Bind("show_total_income")
    TextView mShowTotalIncome;
    @Bind("show_tips_value_tv")
    TextView mShowTips;
    @Bind("show_tips_unit_tv")
    TextView mShowTipsUnit;
    @Bind("line_1")
    View mLine1;
    @Bind("line_2")
    View mLine2;
    @Bind("rl_co2")
    RelativeLayout include_co2;
    @Bind("weather_lly")
    RelativeLayout weather_lly;
    @Bind("today_energy_lly")
    LinearLayout today_energy_lly;
    @Bind("power_lly_1")
    LinearLayout power_lly_1;
    @Bind("btn_goto_service")
    LinearLayout btn_goto_service;
    @Bind("btn_goto_history2")
    LinearLayout btn_goto_history2;
    @Bind("tohistory1")
    LinearLayout tohistory1;
    @Bind("tohistory2")
    LinearLayout tohistory2;
    /**
     * Reassigned on every station-weather reply, including replies that then fail the result
     * checks.
     */
    StationWeatherNetResultInfo stationWeatherNetResultInfo = null;
    /**
     * Created in onActivityCreated and null before then. onVisible's isPrepared check keeps it
     * from being used earlier.
     */
    Handler handler;
    /**
     * The view swap fires every 5 s (Chinese locale only), the weather refresh every 3 h and the
     * station refresh every 5 min. All three are cancelled in onDestroy.
     */
    Timer timerWeatherViewChange, timerWeatherDataChange, timerStationDataChange;
    /**
     * isPrepared and isVisible must both be true before onVisible queues fetches. isVisible is
     * only ever set to true.
     */
    private boolean isPrepared;
    private boolean isVisible;
    /**
     * Filled by getNearWeather. getInstallInfoDlg needs at least three entries in its weather
     * list.
     */
    private WeatherNetResultInfo nearWeatherInfo;
    /**
     * Computed in onActivityCreated before privileges() runs, because privileges reads it for
     * tohistory2.
     */
    private boolean is_Zh;

    public void onEventMainThread(AccountModelEvent event) {
    }

    /**
     * Each panel is shown or hidden by its own menu-privilege code. mLine1 is only ever hidden
     * here, never made visible, and mLine2 is hidden together with tohistory1.
     */
    private void privileges() {
        if (CommonUtils.hasMenuPrivilege("800900100")) {
            mBtnShare.setVisibility(View.VISIBLE);
        } else {
            mBtnShare.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900101")) {
            weather_lly.setVisibility(View.VISIBLE);
        } else {
            weather_lly.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900102")) {
            today_energy_lly.setVisibility(View.VISIBLE);
        } else {
            today_energy_lly.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900103")) {
            power_lly_1.setVisibility(View.VISIBLE);
        } else {
            power_lly_1.setVisibility(View.GONE);
        }
        // This check reads the visibilities set just above, so it must stay after the
        // today_energy_lly and power_lly_1 blocks.
        if (View.GONE == today_energy_lly.getVisibility() && View.GONE == power_lly_1.getVisibility()) {
            mLine1.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900104")) {
            btn_goto_history2.setVisibility(View.VISIBLE);
        } else {
            btn_goto_history2.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900105")) {
            tohistory1.setVisibility(View.VISIBLE);
        } else {
            tohistory1.setVisibility(View.GONE);
            mLine2.setVisibility(View.GONE);
        }

        // tohistory2 needs both its privilege and a Chinese locale. Either one alone hides it.
        if (CommonUtils.hasMenuPrivilege("800900106") && is_Zh) {
            tohistory2.setVisibility(View.VISIBLE);
        } else {
            tohistory2.setVisibility(View.GONE);
        }

        if (CommonUtils.hasMenuPrivilege("800900108")) {
            btn_goto_service.setVisibility(View.VISIBLE);
        } else {
            btn_goto_service.setVisibility(View.GONE);
        }

        // This is the same code that toHistory and gotoHistory check before navigating. Without
        // it, the other history entries are visible but their clicks do nothing.
        if (CommonUtils.hasMenuPrivilege("800900110")) {
            btn_goto_history.setVisibility(View.VISIBLE);
        } else {
            btn_goto_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_MY_PLANT);
        // isPrepared is set and handler is created before onVisible below. Otherwise onVisible
        // would return early or post to a null handler.
        isPrepared = true;
        handler = new Handler(this);
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Queues the delayed fetches only if setUserVisibleHint(true) already arrived. If not,
        // that later call triggers them instead.
        onVisible();
        is_Zh = CommonUtils.isChineseLocale(getContext());
        privileges();

        // The near-weather fetch is started only when a station id exists.
        if (!CommonUtils.isEmptyText(SessionManager.getCurrentStation().getPs_id())) {
            getNearWeather();
        }


        // Codes 1, 2 and 3 map to the panel swap, the weather fetches and the station-detail fetch
        // in handleMessage.
        TimerTask weatherViewTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                // Timer runs its tasks on a background thread, so the work is posted to handler
                // and runs on the thread that created it, where views can be touched.
                handler.sendMessage(message);
            }
        };
        TimerTask weatherDataTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 2;
                handler.sendMessage(message);
            }
        };

        TimerTask stationDataTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 3;
                handler.sendMessage(message);
            }
        };

        // Cancelling any earlier Timer keeps a second onActivityCreated on the same instance from
        // leaving two schedules running.
        if (null != timerWeatherViewChange) {
            timerWeatherViewChange.cancel();
        }
        // Outside a Chinese locale no swap timer is started, so weather_lly keeps whatever
        // visibility privileges() gave it.
        if (CommonUtils.isChineseLocale(getContext())) {
            timerWeatherViewChange = new Timer();
            timerWeatherViewChange.schedule(weatherViewTask, 0, 5000);
        }

        if (null != timerWeatherDataChange) {
            timerWeatherDataChange.cancel();
        }
        timerWeatherDataChange = new Timer();
        // 3 * 60 * 60 * 1000 = 10,800,000 ms, which is 3 hours. With a delay of 0 the first fetch
        // runs at once, and onVisible may queue another one a second later.
        timerWeatherDataChange.schedule(weatherDataTask, 0, 3 * 60 * 60 * 1000);

        if (null != timerStationDataChange) {
            timerStationDataChange.cancel();
        }
        timerStationDataChange = new Timer();
        // 5 * 60 * 1000 = 300,000 ms, which is 5 minutes, with the first station fetch starting
        // immediately.
        timerStationDataChange.schedule(stationDataTask, 0, 5 * 60 * 1000);
    }


    private void getPsDetail() {

        GetPsDetailRequest request = new GetPsDetailRequest();
        // psId is captured before the request is sent, so the reply is tagged with the id that was
        // actually asked for even if the current station changes meanwhile.
        final String psId = SessionManager.getCurrentStation().getPs_id();
        request.setPs_id(psId);

        final RequestParams params = ApiRequests.psDetailRequest(request, getActivity());

        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                handleStationResponse(result);
            }

            public void handleStationResponse(String result) {

                Gson gson = new Gson();
                // Gson yields null for an empty body, and the null checks below absorb that case.
                GetPsDetailResultBean response = gson.fromJson(result, GetPsDetailResultBean.class);

                // token失效
                if (null != response && "E00003".equals(response.getResult_code())) {
                    handleTokenInvalid();
                } else {
                    if (response != null && response.getResult_data() != null) {
                        // The requested id is written into the result data before conversion,
                        // because elsewhere this class looks up the current station by ps_id.
                        response.getResult_data().setPs_id(psId);
                        StationModel stationModel = response.toStationModel();
                        // The station is saved before it is shown, so later
                        // SessionManager.getCurrentStation() reads see the refreshed values.
                        SessionManager.saveCurrentStation(stationModel);
                        showStationModel(stationModel);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast. The views keep their previous values until
                // the next 5-minute tick.
                showShortToast(R.string.I18N_COMMON_NET_CANNOT_ACCESS);

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Skipped when there is no station id. Here a token failure is signalled by respCode 24,
     * whereas getPsDetail checks the result code E00003.
     */
    private void getWeather() {
        if (!CommonUtils.isEmptyText(SessionManager.getCurrentStation().getPs_id())) {
            StationWeatherNetResultInfo.Request request = new StationWeatherNetResultInfo.Request();
            request.setPs_id(SessionManager.getCurrentStation().getPs_id());
            final RequestParams requestParams = ApiRequests.stationWeatherNetRequest(request, getActivity());
            org.xutils.x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String o) {
                    handleWeatherResponse(o);
                }

                public void handleWeatherResponse(String result) {

                    Gson gson = new Gson();
                    stationWeatherNetResultInfo = gson.fromJson(result, StationWeatherNetResultInfo.class);

                    // token失效
                    if (stationWeatherNetResultInfo != null && stationWeatherNetResultInfo.getRespCode() == 24) {
                        handleTokenInvalid();
                    } else {
                        if (stationWeatherNetResultInfo != null && stationWeatherNetResultInfo.getResult_code().equals("1")) {
                            StationWeatherNetResultInfo.ResultDataBean result_data = stationWeatherNetResultInfo.getResult_data();
                            if (result_data != null && result_data.getWeather_list() != null && result_data.getWeather_list().size() > 0) {
                                // Only the first entry of weather_list is shown on the main panel.
                                // The three-day view comes from nearWeatherInfo instead.
                                showWeatherModel(result_data.getWeather_list().get(0));
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void showWeatherModel(StationWeatherNetResultInfo.ResultDataBean.WeatherListBean model) {
        // The icon is looked up by name as "w" plus the weather code, so code "1" selects the
        // resource named w1.
        final int imgId = CommonUtils.getResourceIdByName("w" + model.getCode());
        mShowUrl.setImageResource(imgId);
        mShowDesc.setText(model.getCode_name());
        // The float values are truncated to int: lowc "12.7" and highc "20.3" give "12~20℃". If
        // either fails to parse, the raw strings are shown instead.
        try {
            mShowMinMax.setText(MessageFormat.format("{0}~{1}℃",
                    (int) Float.parseFloat(model.getLowc()), (int) Float.parseFloat(model.getHighc())));

        } catch (Exception e) {
            mShowMinMax.setText(MessageFormat.format("{0}~{1}℃",
                    model.getLowc(), model.getHighc()));
        }

    }

    /**
     * A null model is ignored. An exception from any getter stops the remaining fields from
     * updating, and those fields keep their old text.
     */
    private void showStationModel(StationModel stationModel) {
        if (stationModel != null) {
            try {
                // The CO2 panel is hidden outside a Chinese locale. Inside one, the 5-second timer
                // toggles it with the weather panel.
                if (!CommonUtils.isChineseLocale(getContext())) {
                    include_co2.setVisibility(View.GONE);
                }

                mShowTodayIncome.setText(stationModel.getToday_income().getValue());
                final String unit = stationModel.getToday_income().getUnit();
                // The unit is shown only when both the displayed value and the unit are non-blank,
                // so an empty value never leaves a lone unit.
                if (!CommonUtils.isBlankString(mShowTodayIncome.getText().toString()) && !CommonUtils.isBlankString(unit)) {
                    mShowTodayIncomeUnit.setText(unit);
                } else {
                    mShowTodayIncomeUnit.setText("");
                }

                mShowTodayEnergyValue.setText(stationModel.getToday_energy().getValue());
                // The energy unit is substituted into a localized format string rather than shown
                // as-is. The same applies to the power unit below.
                mShowTodayEnergyUnit.setText(String.format(getString(panda.android.lib.R.string.I18N_COMMON_DAILY_YIELD_SIGN), stationModel.getToday_energy().getUnit()));
                mShowCurrPowerValue.setText(stationModel.getCurr_power().getValue());
                mShowCurrPowerUnit.setText(String.format(getString(panda.android.lib.R.string.I18N_COMMON_REALTIME_POWER_STRING), stationModel.getCurr_power().getUnit()));
                showStatus(stationModel);
                mShowTotalEnergyValue.setText(stationModel.getTotal_energy().getValue());
                mShowTotalEnergyUnit.setText(stationModel.getTotal_energy().getUnit());
                mShowTotalIncome.setText(stationModel.getTotal_income().getValue());
                mShowTotalIncomeUnit.setText(stationModel.getTotal_income().getUnit());

                mShowTips.setText(stationModel.getCo2_reduce().getValue());
                mShowTipsUnit.setText(stationModel.getCo2_reduce().getUnit());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 1=故障状态 2=告警状态 3=正常状态 0=离线状态
     */
    private void showStatus(StationModel msg) {
        // Faults and warnings share one icon. An unknown status code leaves the previous text and
        // icon in place.
        switch (msg.getStatus()) {
            case "3":
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_OPERATED_NORMALLY);
                mShowStatusIc.setImageResource(R.drawable.normal);
                break;
            case "1":   //fault
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_DEVICE_FAULT);
                mShowStatusIc.setImageResource(R.drawable.home_normaloperation_fault);
                break;
            case "2":   //正在警告
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_STATE_WARN);
                mShowStatusIc.setImageResource(R.drawable.home_normaloperation_fault);
                break;
            case "0": //离线
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_STATE_OFF);
                mShowStatusIc.setImageResource(R.drawable.home_normaloperation_offline);
                break;
            default:
                break;
        }

        // result is the ratio curr_power / (design_power * 1000). For example, current 1500 and
        // design 3 give 1500 / 3000 = 0.5. A parse failure leaves it at 0, and it is only logged.
        float result = 0;

        try {
            Float curPower = Float.parseFloat(msg.getCurr_power().getValue());
            Float designPower = Float.parseFloat(msg.getDesign_power().getValue()) * 1000;

            result = curPower / designPower;
        } catch (Exception e) {

        }

        Log.d(TAG, "showStatus, result = " + result);
    }

    @OnClick("btn_share")
    public void share() {
        // The share action needs write-storage permission. If permission is granted, shareView
        // receives the whole fragment view along with a loading dialog; if it is denied, a
        // permission dialog is shown.
        RxPermissions.getInstance(getActivity())
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            ShareUtil.shareView(getActivity(), getView(),
                                    lib.DialogHelper.createLoadingDialog(getActivity(), false, getActivity().getResources().getString(panda.android.lib.R.string.I18N_COMMON_LOAD)));
                        } else {
                            DialogHelper.showPermissionDialog(getContext());
                        }
                    }
                });
    }

    @OnClick("btn_goto_service")
    public void gotoService() {
        // Navigation to the service screen is left to whichever subscriber handles
        // GotoServiceFragmentEvent.
        EventBus.getDefault().post(new GotoServiceFragmentEvent());
    }

    /**
     * 未绑定电站 提醒框
     */
    private Dialog getStationInfoDlg(final Context context) {
        // The box_3 layout is inflated without a parent because it becomes the dialog's content.
        // Its cancel button only dismisses the dialog.
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View v = inflater.inflate(R.layout.box_3, null);
        final Dialog dialog = new Dialog(context, R.style.customDialog);
        dialog.setContentView(v);
        dialog.setCancelable(true);

        v.findViewById(panda.android.lib.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }


    /**
     * Gated like gotoHistory, by privilege 800900110 and a station id. Unlike gotoHistory, it
     * passes index 3 in the extras to HistoryActivity. Without the privilege the click does
     * nothing.
     */
    @OnClick({"tohistory1", "tohistory2", "btn_goto_history2"})
    public void toHistory() {
        if (CommonUtils.hasMenuPrivilege("800900110")) {
            if (CommonUtils.isEmptyText(SessionManager.getCurrentStation().getPs_id())) {
                Dialog dialog = getStationInfoDlg(getContext());
                dialog.show();
            } else {
                Intent intent = new Intent(getActivity(), HistoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("index", 3);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Without a station id the click shows the unbound-station dialog; otherwise it opens
     * HistoryActivity with no extras.
     */
    @OnClick({"btn_goto_history", "today_energy_lly", "power_lly_1"})
    public void gotoHistory() {
        if (CommonUtils.hasMenuPrivilege("800900110")) {
            if (CommonUtils.isEmptyText(SessionManager.getCurrentStation().getPs_id())) {
                Dialog dialog = getStationInfoDlg(getContext());
                dialog.show();
            } else {
                IntentUtil.gotoActivity(getActivity(), HistoryActivity.class);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling the timers stop new event deliveries and new ticks after
        // the fragment is destroyed.
        EventBus.getDefault().unregister(this);
        if (null != timerWeatherViewChange) {
            timerWeatherViewChange.cancel();
        }
        timerWeatherViewChange = null;

        if (null != timerWeatherDataChange) {
            timerWeatherDataChange.cancel();
        }
        timerWeatherDataChange = null;

        if (null != timerStationDataChange) {
            timerStationDataChange.cancel();
        }
        timerStationDataChange = null;

        if (null != handler) {
            // A null token removes every pending message and callback, including the delayed codes
            // queued by onVisible.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick("weather_lly")
    public void showWeather() {
        // The dialog is null until at least three days of near weather have loaded, in which case
        // the click does nothing.
        Dialog dialog = getInstallInfoDlg(getContext());
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 近三天天气提示框
     */
    private Dialog getInstallInfoDlg(final Context context) {
        Dialog promptDlg = null;
        if (null != nearWeatherInfo && null != nearWeatherInfo.getResult_data()
                && null != nearWeatherInfo.getResult_data().getWeather_list()
                && nearWeatherInfo.getResult_data().getWeather_list().size() >= 3) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View v = inflater.inflate(R.layout.box_weather, null);
            promptDlg = new Dialog(context, R.style.customDialog);
            promptDlg.setContentView(v);

            ImageView image1 = (ImageView) v.findViewById(R.id.image1);
            ImageView image2 = (ImageView) v.findViewById(R.id.image2);
            ImageView image3 = (ImageView) v.findViewById(R.id.image3);
            TextView tv1 = (TextView) v.findViewById(R.id.tv1);
            TextView tv2 = (TextView) v.findViewById(R.id.tv2);
            TextView tv3 = (TextView) v.findViewById(R.id.tv3);
            TextView tmp1 = (TextView) v.findViewById(R.id.tmp1);
            TextView tmp2 = (TextView) v.findViewById(R.id.tmp2);
            TextView tmp3 = (TextView) v.findViewById(R.id.tmp3);
            TextView date1 = (TextView) v.findViewById(R.id.date1);
            TextView date2 = (TextView) v.findViewById(R.id.date2);
            TextView date3 = (TextView) v.findViewById(R.id.date3);
            // Positions 0, 1 and 2 fill the three day slots in list order.
            setNearWeatherView(image1, tv1, tmp1, date1, 0);
            setNearWeatherView(image2, tv2, tmp2, date2, 1);
            setNearWeatherView(image3, tv3, tmp3, date3, 2);

            promptDlg.setCancelable(true);
        }
        return promptDlg;
    }

    /**
     * Unlike the main panel, the temperatures here are shown as raw strings without truncation. A
     * date that fails to parse leaves dateView unchanged.
     */
    private void setNearWeatherView(ImageView imageView, TextView weatherView, TextView tmpView, TextView dateView, int position) {
        final int imgId1 = CommonUtils.getResourceIdByName("w" + nearWeatherInfo.getResult_data().getWeather_list().get(position).getCode());
        imageView.setImageResource(imgId1);
        weatherView.setText(nearWeatherInfo.getResult_data().getWeather_list().get(position).getCode_name());
        tmpView.setText(nearWeatherInfo.getResult_data().getWeather_list().get(position).getLowc() + "~" + nearWeatherInfo.getResult_data().getWeather_list().get(position).getHighc() + "℃");

        // The date text is read with yyyy-MM-dd and rewritten as M月dd日 in a Chinese locale, or
        // MM-dd otherwise.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatters;
        if (CommonUtils.isChineseLocale(getActivity())) {
            formatters = new SimpleDateFormat("M月dd日");
        } else {
            formatters = new SimpleDateFormat("MM-dd");
        }

        try {
            Date dates = formatter.parse(nearWeatherInfo.getResult_data().getWeather_list().get(position).getDate_time());
            String dateString = formatters.format(dates);
            dateView.setText(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void getNearWeather() {
        // The near-weather request carries no station id; weatherNetRequest supplies the rest.
        final RequestParams params = ApiRequests.weatherNetRequest(new WeatherNetResultInfo.Request(), getContext());

        org.xutils.x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                handleNearWeatherResponse(result);
            }

            public void handleNearWeatherResponse(String result) {
                try {
                    // The reply is parsed as a JSONObject first to check result_code. optString
                    // returns "" when the key is missing, so the equals call below cannot hit
                    // null.
                    JSONObject json = new JSONObject(result);
                    String resultCode = json.optString("result_code");
                    // Either code is treated as an expired token. The user is logged out and
                    // LoginActivity is started with the account passed in the intent_account
                    // extra.
                    if ("E00003".equals(resultCode) || resultCode.equals("24")) {
                        Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW,
                                Toast.LENGTH_SHORT).show();
                        SessionManager.logout();
                        Intent intent = new Intent(getContext(),
                                LoginActivity.class);
                        intent.putExtra("intent_account",
                                SessionManager.getUserInfo().getUser_account());
                        IntentUtil.startActivity(getContext(), intent);
                        exit();
                        EventBus.getDefault().post(new FinishModelEvent());
                    } else {
                        Gson gson = new Gson();
                        // The JSONObject is serialized back to text so Gson can map it onto
                        // WeatherNetResultInfo.
                        nearWeatherInfo = gson.fromJson(json.toString(), WeatherNetResultInfo.class);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e(TAG, "---ex----" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // This can be called before onActivityCreated. In that case onVisible returns early
        // because isPrepared is still false, and onActivityCreated calls it again.
        super.setUserVisibleHint(isVisible);

        // Only a true hint acts. Hiding the fragment does not clear isVisible or stop the timers.
        if (getUserVisibleHint()) {
            this.isVisible = true;
            onVisible();
        }
    }

    private void onVisible() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Codes 2 and 3 are staggered at 1 s and 1.5 s, so the weather and station-detail requests
        // start apart.
        handler.sendEmptyMessageDelayed(2, 1000);
        handler.sendEmptyMessageDelayed(3, 1500);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                changeWeatherView();
                break;

            case 2:
                getWeather();
                getNearWeather();
                break;

            case 3:
                getPsDetail();
                break;
        }

        // Returning false lets Handler also run its own handleMessage, which does nothing for this
        // Handler.
        return false;
    }

    /**
     * Alternates the two panels on each tick. If weather is visible, it is hidden and CO2 shown;
     * on the next tick weather comes back, but only with privilege 800900101, so without it CO2
     * stays.
     */
    private void changeWeatherView() {

        if (weather_lly.getVisibility() == View.VISIBLE) {
            weather_lly.setVisibility(View.GONE);
            include_co2.setVisibility(View.VISIBLE);
        } else if (CommonUtils.hasMenuPrivilege("800900101")) {
            weather_lly.setVisibility(View.VISIBLE);
            include_co2.setVisibility(View.GONE);
        }
    }
}
