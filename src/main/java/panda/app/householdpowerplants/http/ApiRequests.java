/*
 * Fills shared fields into API request objects from the device locale and from SessionManager's
 * session state. Some methods then send the request through the inherited executeJsonRequest or
 * executeGetRequest and return the parsed result. The others return an unsent xUtils RequestParams
 * whose JSON body is the request's toString(). The setters write into the caller's request, so
 * afterwards the passed object carries the language, the token and sometimes a ps_id. Most methods
 * target UrlConfig.getBaseUrl(); faultCountRequest uses the web URL, and loginRequest and validate
 * take the URL from the caller.
 */
package panda.app.householdpowerplants.http;

import android.content.Context;

import com.litesuits.http.request.param.HttpMethods;

import org.xutils.http.RequestParams;

import panda.android.lib.base.model.net.BaseRepositoryCollection;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.BaseRequest;
import panda.app.householdpowerplants.model.Bind_UnBindNetResultInfo;
import panda.app.householdpowerplants.model.CompensationResponseBean;
import panda.app.householdpowerplants.model.DeviceListModel;
import panda.app.householdpowerplants.model.FaultCount;
import panda.app.householdpowerplants.model.FaultDetail;
import panda.app.householdpowerplants.model.GetPsDetailRequest;
import panda.app.householdpowerplants.model.GetSmscodeNetResultInfo;
import panda.app.householdpowerplants.model.LoginURLModel;
import panda.app.householdpowerplants.model.PointMinute;
import panda.app.householdpowerplants.model.PointOther;
import panda.app.householdpowerplants.model.PowerStationBean;
import panda.app.householdpowerplants.model.QueryFaultList;
import panda.app.householdpowerplants.model.RealTimePowerBean;
import panda.app.householdpowerplants.model.ResetPwdResultInfo;
import panda.app.householdpowerplants.model.StationWeatherNetResultInfo;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.model.UpdatePowerStation;
import panda.app.householdpowerplants.model.ValidateBean;
import panda.app.householdpowerplants.model.WeatherNetResultInfo;
import panda.app.householdpowerplants.model.checksn.CheckSnResultInfo;
import panda.app.householdpowerplants.model.registerps.CoordinateResultInfo;
import panda.app.householdpowerplants.model.registerps.RegisterPsResultInfo;
import panda.app.householdpowerplants.model.storage.PsDetailsInfo;
import panda.app.householdpowerplants.utils.CommonUtils;

/**
 * Request builders for the base and web endpoints. Each stamps the caller's locale as a language
 * code onto the request, and most also stamp the session token. Methods that read
 * SessionManager.getUserInfo() without a null check need a logged-in user, or they throw
 * NullPointerException.
 */
public class ApiRequests extends BaseRepositoryCollection {
    /**
     * Picks the language tag sent with every request: "_zh_CN" when CommonUtils reports a Chinese
     * locale, otherwise "_en_US". Any other locale, such as French, is therefore sent as English.
     */
    private static String language(Context context) {
        return CommonUtils.isChineseLocale(context) ? "_zh_CN" : "_en_US";
    }

    /**
     * Passes the request to executeJsonRequest as a POST to the base URL and returns the reply
     * parsed as RegisterPsResultInfo. No token is added, so this does not read SessionManager.
     */
    public static RegisterPsResultInfo registerPs(Context context, RegisterPsResultInfo.Request request) {
        request.setLanguage(language(context));
        return executeJsonRequest(UrlConfig.getBaseUrl(), request, HttpMethods.Post, RegisterPsResultInfo.class);
    }

    /**
     * Same shape as registerPs: language only, a POST to the base URL, and the reply parsed as
     * CoordinateResultInfo.
     */
    public static CoordinateResultInfo coordinate(Context context, CoordinateResultInfo.Request request) {
        request.setLanguage(language(context));
        return executeJsonRequest(UrlConfig.getBaseUrl(), request, HttpMethods.Post, CoordinateResultInfo.class);
    }

    /**
     * Same shape again, with the reply parsed as CheckSnResultInfo and no session state read.
     */
    public static CheckSnResultInfo checkSn(Context context, CheckSnResultInfo.Request request) {
        request.setLanguage(language(context));
        return executeJsonRequest(UrlConfig.getBaseUrl(), request, HttpMethods.Post, CheckSnResultInfo.class);
    }

    public static RequestParams weatherNetRequest(WeatherNetResultInfo.Request request, Context context) {
        // Overwrites any ps_id the caller set with the logged-in user's own ps_id.
        request.setPs_id(SessionManager.getUserInfo().getPs_id());
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        // The body is exactly request.toString(), so the request class must render its fields as
        // JSON there. Fields set after this line do not reach the body, which is why all setters
        // run first.
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 重置密码
     */
    public static ResetPwdResultInfo resetPwdRequest(ResetPwdResultInfo.Request request, Context context) {
        // Only the language is set, with no token, so this works without a session.
        request.setLanguage(language(context));
        return executeJsonRequest(UrlConfig.getBaseUrl(), request, HttpMethods.Post, ResetPwdResultInfo.class);
    }

    /**
     * 绑定/解绑接口
     */
    public static Bind_UnBindNetResultInfo bindUnbindNet(Bind_UnBindNetResultInfo.Request request, Context context) {
        request.setLanguage(language(context));

        // The token is optional here: with no user info the request goes out without one, so this
        // call tolerates a logged-out session.
        if (SessionManager.getUserInfo() != null) {
            request.setToken(SessionManager.getUserInfo().getToken());
        }
        return executeJsonRequest(UrlConfig.getBaseUrl(), request, HttpMethods.Post, Bind_UnBindNetResultInfo.class);
    }

    /**
     * 短信验证码: the request for an SMS code sent to the number, built but not sent.
     */
    public static RequestParams getSmscodeParams(GetSmscodeNetResultInfo.Request request, Context context) {
        // Adds no token or ps_id, so the body holds only what the caller set plus the language.
        request.setLanguage(language(context));
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * Issues a GET to a full URL supplied by the caller, with no parameters, and parses the reply
     * as ValidateBean. No language or token is added.
     */
    public static ValidateBean validate(String url) {
        return executeGetRequest(url, null, ValidateBean.class);
    }

    /**
     * 根据ps_id获取电站详情的接口
     */
    public static RequestParams psDetailsInfoRequest(PsDetailsInfo.Request request, Context context) {
        // Like weatherNetRequest, the ps_id always comes from the session user and replaces
        // whatever the caller set.
        request.setPs_id(SessionManager.getUserInfo().getPs_id());
        request.setLanguage(language(context));

        if (SessionManager.getUserInfo() != null) {
            request.setToken(SessionManager.getUserInfo().getToken());
        }

        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * Storage data
     */
    public static RequestParams storageRequest(StorageModel.Request request, Context context) {
        // The user's ps_id and token are both read from getUserInfo(), so the storage query is
        // always for the session user's station.
        request.setPs_id(SessionManager.getUserInfo().getPs_id());
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 补偿数据请求
     */
    public static RequestParams compensationRequest(CompensationResponseBean.Request request, Context context) {
        // Unlike the methods above, the ps_id here comes from getCurrentStation() rather than the
        // user info, so a current station must be set. The user_id and token still come from
        // getUserInfo().
        request.setPs_id(SessionManager.getCurrentStation().getPs_id());
        request.setUser_id(SessionManager.getUserInfo().getUser_id());
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 查询故障列表的数据
     */
    public static RequestParams queryFaultListRequest(QueryFaultList.Request request, Context context) {
        // Fault filters are left entirely to the caller; only the language and token are stamped.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 故障点查询接口
     */
    public static RequestParams faultCountRequest(FaultCount.Request request, Context context) {
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        // This is the only builder here that targets UrlConfig.getBaseWebUrl() instead of the base
        // URL.
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseWebUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 查询故障详情的数据
     */
    public static RequestParams faultDetailRequest(FaultDetail.Request request, Context context) {
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 基本请求
     */
    public static RequestParams baseRequest(BaseRequest request, Context context) {
        request.setLanguage(language(context));
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        // The token is added only when isLoggedIn() is true, so this generic builder serves both
        // anonymous and logged-in calls. The check runs before toString() on the next lines, so
        // the token lands in the body.
        if (SessionManager.isLoggedIn()) {
            request.setToken(SessionManager.getUserInfo().getToken());
        }
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        // 1000 * 60 = 60000 ms, a 60-second connect timeout. The other builders leave the connect
        // timeout unset.
        requestParams.setConnectTimeout(1000 * 60);
        return requestParams;
    }

    /**
     * 分钟级测点数据
     */
    public static RequestParams pointMinuteRequest(PointMinute.Request request, Context context) {
        // The caller fills the time range and point fields; this builder adds only the language
        // and token.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 查询点的数值的数据
     */
    public static RequestParams pointOtherRequest(PointOther.Request request, Context context) {
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 查询实时功率的数据
     */
    public static RequestParams realTimePowerRequest(RealTimePowerBean.Request request, Context context) {
        // Each call mutates the caller's request, so reusing one request object after a logout
        // still carries the old token until it is rebuilt.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }


    /**
     * 查询电站的数据
     */
    public static RequestParams powerStationRequest(PowerStationBean.Request request, Context context) {
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 查询设备信息列表的数据
     */
    public static RequestParams deviceListRequest(DeviceListModel.Request request, Context context) {
        // Paging or filter fields for the device list come from the caller unchanged.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 更新电站的数据
     */
    public static RequestParams updatePowerStationRequest(UpdatePowerStation.Request request, Context context) {
        // The station fields to update are taken as the caller set them; no ps_id is filled in
        // from the session.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());
        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * The URL comes from the caller rather than from UrlConfig, and no token is added, so
     * SessionManager is not read at all.
     */
    public static RequestParams loginRequest(String url, LoginURLModel.Request request, Context context) {
        request.setLanguage(language(context));
        RequestParams requestParams = new RequestParams(url);
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 电站天气请求
     */
    public static RequestParams stationWeatherNetRequest(StationWeatherNetResultInfo.Request request, Context context) {
        // Unlike weatherNetRequest, the ps_id is not filled from the session, so the station is
        // whatever the caller's request names.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());

        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }

    /**
     * 电站详情请求
     */
    public static RequestParams psDetailRequest(GetPsDetailRequest request, Context context) {
        // Unlike psDetailsInfoRequest, the station comes from the caller's GetPsDetailRequest
        // rather than from the session user's ps_id.
        request.setLanguage(language(context));
        request.setToken(SessionManager.getUserInfo().getToken());

        RequestParams requestParams = new RequestParams(UrlConfig.getBaseUrl());
        requestParams.setAsJsonContent(true);
        requestParams.setBodyContent(request.toString());
        return requestParams;
    }
}
