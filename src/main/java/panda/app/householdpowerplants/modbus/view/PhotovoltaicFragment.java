/*
 * Shows the live state of one inverter: today's and total energy, current power with its unit,
 * serial number, model name, a fault/warning badge and a connectivity badge. onResume posts a
 * StopEvent that starts a Timer, which every 5000 ms sends message 3 to handler. handleMessage
 * then runs dataChange, which refreshes the connectivity badge and sends a run-info request
 * through RunInfoParser.sendRunInfo. The reply reaches successCallBack, which fills the views,
 * stores serial, rated output and current power in SessionManager, and evaluates the fault code.
 * onPause posts the stopping event, and onDestroy cancels the timer, unregisters from EventBus and
 * drops pending messages.
 */
package panda.app.householdpowerplants.modbus.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;

import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.TextUtil;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.control.StopEvent;
import panda.app.householdpowerplants.modbus.beans.AddressBean;
import panda.app.householdpowerplants.modbus.beans.DeviceTypeBean;
import panda.app.householdpowerplants.modbus.beans.RunInfoBeans;
import panda.app.householdpowerplants.modbus.fragments.BaseOperationFragment;
import panda.app.householdpowerplants.modbus.parser.RunInfoParser;
import panda.app.householdpowerplants.model.UnitModel;
import panda.app.householdpowerplants.utils.EnergyUnitUtils;
import panda.app.householdpowerplants.utils.ModBusDbUtil;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.utils.PrefsUtil;

public class PhotovoltaicFragment extends BaseOperationFragment implements Handler.Callback {
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("tv_today_pv")
    TextView tv_today_pv;
    @Bind("tv_total_pv")
    TextView tv_total_pv;
    @Bind("tv_status_pv")
    TextView tv_status_pv;
    @Bind("tv_wifi_status_pv")
    TextView tv_wifi_status_pv;
    @Bind("tv_power_unit_pv")
    TextView tv_power_unit_pv;
    @Bind("tv_power_pv")
    TextView tv_power_pv;
    @Bind("tv_sn_pv")
    TextView tv_sn_pv;
    @Bind("tv_model_pv")
    TextView tv_model_pv;
    /**
     * Non-null exactly while polling runs: startTimer creates it only when null and stopTimer
     * nulls it, and successCallBack checks it before applying a reply.
     */
    private Timer timerStationDataChange;
    private Handler handler;
    /**
     * Obtained in onCreateView and used for address and device-type lookups.
     */
    private DbManager dbManager;
    private TimerTask taskDataChange;
    /**
     * The request last sent by dataChange; successCallBack accepts only replies whose address and
     * length both match it, so every reply is ignored while it is null.
     */
    private AddressBean infoBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photovoltaic;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(R.string.I18N_COMMON_MY_PLANT);
        // Guarded by isRegistered because onCreateView can run again for the same instance, while
        // onDestroy is the only place that unregisters.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        dbManager = ModBusDbUtil.getDb();
        // The handler is created on the main thread here, so messages posted from the Timer thread
        // are handled on the main thread by handleMessage.
        handler = new Handler(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The progress dialog stays until an accepted reply reaches canclePD in successCallBack.
        showPD();
        initFault();
        // The model name cached from an earlier reply is shown until a new reply supplies one; it
        // is empty if none was ever stored.
        tv_model_pv.setText(PrefsUtil.getString("modbus_name", ""));
        // The unit slot is empty until the first reply provides the formatted unit.
        tv_power_unit_pv.setText(getString(R.string.I18N_COMMON_REALTIME_POWER_STRING, ""));
    }

    private int[] codeFault;
    private int[] typeFault;
    private String[] textFault;
    private List<Integer> codeList;
    /**
     * Loads three parallel resource arrays that share indices, so entry i of codeFault, typeFault
     * and textFault describe the same fault. setFault reads typeFault and textFault at the index
     * it finds in codeList, so they need at least as many entries as codeFault. codeList holds
     * codeFault boxed so indexOf can map a code to that shared index.
     */
    private void initFault() {
        codeFault = getResources().getIntArray(R.array.codeFault);
        typeFault = getResources().getIntArray(R.array.typeFault);
        textFault = getResources().getStringArray(R.array.textFault);
        codeList = new ArrayList<Integer>();
        for (int i = 0;i<codeFault.length;i++){
            codeList.add(codeFault[i]);
        }
    }

    @Override
    public void successCallBack(int address, int length, byte[] data) {
        if (infoBean != null && address == infoBean.getAddress() && length == infoBean.getLength()) {
            RunInfoBeans beans = RunInfoParser.parseRunInfo(data);
            if (timerStationDataChange != null){//timer已停止时忽略返回的数据
                tv_today_pv.setText(NumberFormatUtil.formatNumberText(String.valueOf(beans.getTodayEnergy())));
                tv_total_pv.setText(NumberFormatUtil.formatNumberText(String.valueOf(beans.getTotalEnergy())));
                // formatPowerDouble scales the current power and picks a unit; the unit goes into
                // the label and the scaled value into tv_power_pv.
                UnitModel unitModel = EnergyUnitUtils.formatPowerDouble((double) beans.getCurrentPower(), (Context) getActivity());
                tv_power_unit_pv.setText(getString(R.string.I18N_COMMON_REALTIME_POWER_STRING, unitModel.getUnit()));
                tv_power_pv.setText(NumberFormatUtil.formatNumberText(String.valueOf(unitModel.getValue())));
                // The device-type code is looked up in the local db; the model name is replaced
                // and cached in prefs only when a non-empty name is found, otherwise the earlier
                // one stays.
                DeviceTypeBean bean = ModBusDbUtil.getDeviceTypeByCode(beans.getDeviceType(), dbManager, getContext());
                if (bean != null && !TextUtil.isEmpty(bean.getName())) {
                    tv_model_pv.setText(bean.getName());
                    PrefsUtil.putString("modbus_name", bean.getName());
                }
                tv_sn_pv.setText(beans.getSn());
                SessionManager.deviceSn = beans.getSn();//存储sn号
                Message message = Message.obtain();
                message.what = 101;
                // Posted on the EventBus for other subscribers; this fragment has no
                // onEventMainThread(Message) method.
                EventBus.getDefault().post(message);
                setFault(beans.getWorkSet());
                canclePD();
                // A rated output of 0 is stored as 3, so this method never leaves
                // SessionManager.ratedOutput at 0; PhotovoltaicMonthFragment divides each day's
                // energy by this value.
                if (beans.getRated_output() == 0){
                    SessionManager.ratedOutput = 3f;
                }else
                SessionManager.ratedOutput = beans.getRated_output();//这个为当前逆变器的额定功率；
                SessionManager.currentPower = beans.getCurrentPower();//这个用来记录当前功率

                Message obtain = Message.obtain();
                obtain.what = 3;
                EventBus.getDefault().post(obtain);
            }
        }
    }
    /**
     * The message shown depends on connectivity: with a connected network the reply itself is
     * reported as abnormal, otherwise the network. Polling is not stopped here, so the next tick
     * sends a new request.
     */
    @Override
    public void failCallBack(int address, int length) {
        if (NetworkUtil.isNetworkConnected()) {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_DATA_ABNORMAL));
        } else {
            DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NETWORK_ABNORMAL));
        }
    }

    /**
     * name and code hold the fault last chosen by setFault; faultList passes both to
     * FaultActivity.
     */
    private String name;
    private int code;
    /**
     * intVal is the work-state value from the reply. Zero and the listed codes clear the badge.
     * Any other code found in codeList takes its text and type from that index: type 1 shows the
     * device-fault label, type 2 the warning label, and the view is enabled. A code not in the
     * table shows the device-fault label with an empty name. Example: with codeFault {10, 20} and
     * typeFault {2, 1}, intVal 20 gives index 1, type 1, so the fault label is shown and code
     * becomes 20.
     */
    private void setFault(int intVal) {
        if (intVal != 0 && intVal != 59 && intVal != 70 && intVal != 503 && intVal != 504 && intVal != 505 && intVal != 506 && intVal != 501) {
            // While codeList is null (before initFault) or empty, no fault is ever shown.
            if (codeList != null && codeList.size() > 0){
                int index = codeList.indexOf(intVal);
                if (-1 != index){
                    int typeShow = typeFault[index];
                    name = textFault[index];
                    code = codeFault[index];
                    if (1 == typeShow) {
                        setImgText(R.drawable.normal, tv_status_pv, getString(R.string.I18N_COMMON_DEVICE_FAULT));
                    }else if (2 == typeShow) {
                        setImgText(R.drawable.normal, tv_status_pv, getString(R.string.I18N_COMMON_STATE_WARN));
                    }
                    // An enabled badge lets a click reach faultList; setTvNormally disables it
                    // again.
                    tv_status_pv.setEnabled(true);
                }else {
                    name = "";
                    code = intVal;
                    setImgText(R.drawable.normal, tv_status_pv, getString(R.string.I18N_COMMON_DEVICE_FAULT));
                    tv_status_pv.setEnabled(true);
                }
            }else {
                setTvNormally();
            }
        }else {
            setTvNormally();
        }
    }
    /**
     * Passing resource id 0 makes setImgText remove the icon, and the empty text hides the badge's
     * label.
     */
    private void setTvNormally() {
        setImgText(0, tv_status_pv, "");
        tv_status_pv.setEnabled(false);
    }

    @OnClick("tv_status_pv")
    public void faultList() {
        Intent intent = new Intent(getActivity(),FaultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("code",code);
        bundle.putString("name",name);
        intent.putExtra("fault",bundle);
        startActivity(intent);
    }

    @OnClick("img_bg")
    public void gotoTable() {
        SessionManager.jumpTableFlag = 1;//进入图表页的标记，图表页销毁时复位
        Intent intent = new Intent(getContext(), PhotovoltaicJumpTableActivity.class);
        startActivity(intent);
    }

    //-------------------------------wifi改变图标-----------------------------------------------------

    @Override
    public boolean handleMessage(Message message) {
        // Messages can still arrive after the fragment is detached; returning early avoids
        // getString and getContext, which need an attached fragment.
        if (getActivity() == null) {
            return true;
        }
        switch (message.what) {
            case 666:
                //设置wifi状态 已连接
                setImgText(R.drawable.wifi_yes, tv_wifi_status_pv, getString(R.string.I18N_COMMON_BLUETOOTH_IS_CONNECTED));
                break;
            case 222:
                //设置wifi状态 未连接
                setImgText(R.drawable.wifi_no, tv_wifi_status_pv, getString(R.string.wifi_false));
                break;
            case 3:
                dataChange();
                break;

        }
        // Returning false lets Handler's own handleMessage run afterwards, which does nothing for
        // a plain Handler.
        return false;
    }
    /**
     * Runs on the main thread once per timer tick. It refreshes the connectivity badge through the
     * handler, then re-reads the run-info address from the db and sends the request; if no row is
     * found, infoBean becomes null and successCallBack ignores every reply.
     */
    private void dataChange() {
        if (NetworkUtil.isNetworkConnected()) {
            handler.sendEmptyMessage(666);
        } else {
            handler.sendEmptyMessage(222);
        }
        infoBean = ModBusDbUtil.getAddressByName("运行信息", dbManager, getContext());
        if (infoBean != null)
            RunInfoParser.sendRunInfo(socket_handler, infoBean);
    }

    //EventBus消息接收--------------------------------------------------------------------------------⑤
    public void onEventMainThread(FinishModelEvent event) {
        // Ends the hosting activity whenever a FinishModelEvent is posted while this fragment is
        // registered.
        getActivity().finish();
    }

    public void onEventMainThread(StopEvent event) {
        // 1011 starts polling and 1012 stops it; any other value is ignored. Every registered
        // subscriber receives the event, so StopEvents posted elsewhere also control this timer.
        if (event.getWHAT() == 1011) {
            startTimer();
        } else if (event.getWHAT() == 1012) {
            stopTimer();
        }
    }

    private void startTimer() {
        // The null check keeps a single timer, so a second start while polling is a no-op.
        if (timerStationDataChange == null) {
            taskDataChange = new TimerTask() {

                @Override
                public void run() {
                    Message message = new Message();
                    // The Timer thread must not touch views, so it only posts what=3 and
                    // handleMessage does the work on the main thread.
                    message.what = 3;
                    handler.sendMessage(message);

                }
            };
            timerStationDataChange = new Timer();
            // The first tick fires immediately, then every 5000 ms.
            timerStationDataChange.schedule(taskDataChange, 0, 5000);

        }
    }

    private void stopTimer() {
        if (timerStationDataChange != null) {
            // A cancelled Timer cannot schedule again, so the field is nulled and the next
            // startTimer builds a new one.
            timerStationDataChange.cancel();
        }
        timerStationDataChange = null;
    }


    //---------------------------------------销毁时 注销eb事件--------------------------------------------------
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopTimer();
        if (handler != null) handler.removeCallbacksAndMessages(null);//清除未处理的消息
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling is stopped through the same EventBus path that onResume uses to start it, not by
        // calling stopTimer directly.
        StopEvent event = new StopEvent();
        event.setWHAT(1012);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        StopEvent event = new StopEvent();
        event.setWHAT(1011);
        EventBus.getDefault().post(event);
    }


    private void setImgText(int resID, TextView tv, String str) {
        if (resID != 0) {
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set first
            // to the drawable's minimum size, and the icon is placed left of the text.
            Drawable nav_up = ContextCompat.getDrawable(getContext(), resID);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tv.setCompoundDrawables(nav_up, null, null, null);
        } else {
            tv.setCompoundDrawables(null, null, null, null);

        }

        tv.setText(str);
    }


}
