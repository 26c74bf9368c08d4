/*
 * Sends every service call as one JSON POST to the same base url. Each public method fills a
 * request object or a name/value map that names its service. post() turns that into JSON, adds the
 * language and, when signed in, the token, then enqueues the call. The raw answer string goes to
 * the JsonResultCallback on the main thread. A new Retrofit instance is built for every call, so a
 * change of UrlConfig.getBaseUrl() applies to the next request.
 */
package panda.app.householdpowerplants.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.call.HttpCall;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.model.EvaluationModel;
import panda.app.householdpowerplants.model.HouseholdWorkOrderBean;
import panda.app.householdpowerplants.model.HouseholdWorkOrderListModel;
import panda.app.householdpowerplants.model.ImageModel;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.model.ModifyPasswordRequest;
import panda.app.householdpowerplants.model.PowerStationForHouseholdModel;
import panda.app.householdpowerplants.model.StationHistoryModel;
import panda.app.householdpowerplants.model.UserDeviceList;
import panda.app.householdpowerplants.model.WorkOrderModel;
import panda.app.householdpowerplants.utils.CommonUtils;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The service's calls: each posts its request as JSON, with the language and the session's
 * token, to UrlConfig.getBaseUrl(), and answers through its callback on the main thread.
 */
public class WorkOrderApi {
    interface AppService {
        @Headers("Content-Type: application/json;charset=utf-8")
        @POST
        Call<String> post(@Url String url, @Body String body);
    }

    public static HttpCall login(String account, String password, JsonResultCallback<LoginResultBean> callback) {
        // Unlike the map-based calls, this body is built from the request object's fields as Gson
        // names them, and no service name is added here.
        LoginResultBean.Request request = new LoginResultBean.Request();
        request.setUser_account(account);
        request.setUser_password(password);
        return post(request, callback);
    }

    /**
     * Sets the password of the account (by its phone number or e-mail) with the SMS code it was
     * sent; flag "0" a forgotten password, "1" a change while signed in.
     */
    public static HttpCall modifyPassword(String mobileTel, String newPassword, String flag, String validateCode,
                                          String userAccount, JsonResultCallback<HashMap<String, String>> callback) {
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        request.setMobile_tel(mobileTel);
        request.setNew_password(newPassword);
        request.setFlag(flag);
        request.setValidate_code(validateCode);
        request.setUser_account(userAccount);
        return post(request, callback);
    }

    /** The ratings of type ("1" an installer's, "2" a work order's) given to id. */
    public static HttpCall queryEvaluations(String type, String id, JsonResultCallback<EvaluationModel> callback) {
        return post(request("queryEvaluations", "evaluate_type", type, "object_id", id), callback);
    }

    /** The plant's energy and income of type ("1" a month's days, "2" a year's months, "3" all years) around time. */
    public static HttpCall getStationHistory(String type, String psId, String userId, String time,
                                             JsonResultCallback<StationHistoryModel> callback) {
        return post(request("getPsHistoryData", "date_type", type, "ps_id", psId, "user_id", userId, "date_id", time), callback);
    }

    /** The plant's power through the day date (yyyyMMdd). */
    public static HttpCall getPowerTrend(String psId, String type, String date, JsonResultCallback<StationHistoryModel> callback) {
        return post(request("getPowerTrend", "ps_id", psId, "date_type", type, "date_id", date), callback);
    }

    public static HttpCall getUserDeviceList(String psId, JsonResultCallback<UserDeviceList> callback) {
        return post(request("getUserDeviceList", "ps_id", psId), callback);
    }

    public static HttpCall getPowerStationBaseInfo(String userId, String psId,
                                                   JsonResultCallback<PowerStationForHouseholdModel.PowerStationBaseInfoModel> callback) {
        return post(request("getPowerStationBaseInfo", "user_id", userId, "ps_id", psId), callback);
    }

    public static HttpCall getPowerCharge(String psId, JsonResultCallback<PowerStationForHouseholdModel.PowerChargeModel> callback) {
        return post(request("getPowerCharge", "ps_id", psId), callback);
    }

    /** The plant's new default power price. */
    public static HttpCall updatePowerCharge(String psId, String defaultCharge, JsonResultCallback<HashMap<String, String>> callback) {
        return post(request("updatePowerCharge", "ps_id", psId, "default_charge", defaultCharge), callback);
    }

    public static HttpCall updatePowerStationInfo(String psId, String psName, String designCapacity, String location,
                                                  String connectType, String longitude, String latitude, String lbsCountry,
                                                  String description, String installDate,
                                                  JsonResultCallback<HashMap<String, String>> callback) {
        // Every field is sent as a string, including the capacity, the coordinates and the date,
        // so the caller formats them. The "LbsCountry" key is spelled as shown, unlike the
        // snake_case keys.
        return post(request("updatePowerStationForHousehold", "ps_id", psId, "ps_name", psName, "design_capacity", designCapacity,
                "ps_location", location, "connect_type", connectType, "longitude", longitude, "latitude", latitude,
                "LbsCountry", lbsCountry, "description", description, "install_date", installDate), callback);
    }

    /** Sends the picture file, as Base64; the answer names its address. */
    public static HttpCall uploadImage(File file, JsonResultCallback<HashMap<String, String>> callback) {
        String content;
        try {
            // The whole file is read into one array sized from its length. The loop keeps reading
            // because a single read() may return fewer bytes than were asked for.
            byte[] bytes = new byte[(int) file.length()];
            try (FileInputStream in = new FileInputStream(file)) {
                int read = 0;
                while (read < bytes.length) {
                    read += in.read(bytes, read, bytes.length - read);
                }
            }
            // NO_WRAP keeps the Base64 text on one line, so no line breaks end up inside the JSON
            // string.
            content = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (IOException e) {
            // A failed read does not stop the call: the request still goes out with empty content,
            // and the service's answer reaches the callback.
            content = "";
        }
        return post(request("uploadImage", "file_name", file.getName(), "file_content", content), callback);
    }

    public static HttpCall updateStationImages(String psId, List<ImageModel> images, JsonResultCallback<HashMap<String, String>> callback) {
        // The image list travels as a JSON string inside the "images" value, not as a nested
        // array, because the request map holds only strings.
        return post(request("updateStationImages", "ps_id", psId, "images", new Gson().toJson(images)), callback);
    }

    /** The plant's work orders of status; count and size -1 ask for all. */
    public static HttpCall queryWorkOrderList(String psId, String status, int count, int size,
                                              JsonResultCallback<HouseholdWorkOrderListModel> callback) {
        // The ints are sent as strings; for example count 1 and size 20 give "curPage": "1" and
        // "size": "20".
        return post(request("queryWorkOrderList", "ps_id", psId, "status", status, "curPage", String.valueOf(count), "size", String.valueOf(size)), callback);
    }

    /** Page count (from 1) of size of the plant's work orders of the statuses. */
    public static HttpCall getWorkOrderList(String psId, String statuses, int count, int size,
                                            JsonResultCallback<WorkOrderModel> callback) {
        return post(request("getWorkOrderList", "ps_id", psId, "status", statuses, "curPage", String.valueOf(count), "size", String.valueOf(size)), callback);
    }

    public static HttpCall getWorkOrderDetail(String orderId, JsonResultCallback<HouseholdWorkOrderBean> callback) {
        return post(request("getWorkOrderDetail", "order_id", orderId), callback);
    }

    public static HttpCall sendMessage(String orderId, String type, String content, JsonResultCallback<HashMap<String, String>> callback) {
        return post(request("sendMessage", "order_id", orderId, "type", type, "content", content), callback);
    }

    public static HttpCall submitEvaluation(String level, String content, String type, String orderId,
                                            JsonResultCallback<HashMap<String, String>> callback) {
        return post(request("submitEvaluation", "level", level, "content", content, "evaluate_type", type, "object_id", orderId), callback);
    }

    public static HttpCall submitFeedback(String title, String content, String contact, JsonResultCallback<HashMap<String, String>> callback) {
        return post(request("submitFeedback", "title", title, "content", content, "contact", contact), callback);
    }

    /**
     * Builds the map that post() serialises. "service" names the call, and the varargs alternate
     * name and value. An odd count throws ArrayIndexOutOfBoundsException at the last name, and a
     * repeated name keeps its last value. For example, request("getPowerCharge", "ps_id", "7")
     * gives {service=getPowerCharge, ps_id=7}.
     */
    static Map<String, String> request(String service, String... namesAndValues) {
        Map<String, String> request = new HashMap<>();
        request.put("service", service);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return request;
    }

    /** Callbacks run on the main thread, where the screens handle them. */
    private static final Executor MAIN_THREAD = new Executor() {
        // The Handler is bound to the main Looper once, when the class loads, so a post from any
        // thread runs there.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    static HttpCall post(Object request, JsonResultCallback<?> callback) {
        // getAsJsonObject needs the request to serialise to a JSON object, which a map or a bean
        // with fields does.
        JsonObject body = new Gson().toJsonTree(request).getAsJsonObject();
        // Language and token are added after the request's own fields, so they replace any key of
        // the same name from the request.
        body.addProperty("language", CommonUtils.getCurrentLanguageSuffix());
        // The token is read from the session user only while isLoggedIn() is true. Requests made
        // after logout carry no token, even though the user is still kept.
        if (SessionManager.isLoggedIn()) {
            body.addProperty("token", SessionManager.getUserInfo().getToken());
        }
        String url = UrlConfig.getBaseUrl();
        // resolve("/") cuts the address down to its root only to meet Retrofit's base url rule;
        // the full address is still posted through @Url.
        Call<String> call = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(MAIN_THREAD)
                .build()
                .create(AppService.class)
                .post(url, body.toString());
        // enqueue returns at once; the answer or the failure reaches callback later through
        // MAIN_THREAD.
        call.enqueue(callback);
        return new HttpCall(call);
    }
}
