package panda.app.householdpowerplants.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import panda.app.householdpowerplants.UrlConfig;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.call.HttpCall;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.model.EvaluationModel;
import panda.app.householdpowerplants.model.LoginResultBean;
import panda.app.householdpowerplants.model.ModifyPasswordRequest;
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

    static Map<String, String> request(String service, String... namesAndValues) {
        Map<String, String> request = new HashMap<>();
        request.put("service", service);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            request.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        return request;
    }

    static HttpCall post(Object request, JsonResultCallback<?> callback) {
        JsonObject body = new Gson().toJsonTree(request).getAsJsonObject();
        body.addProperty("language", CommonUtils.getCurrentLanguageSuffix());
        if (SessionManager.isLoggedIn()) {
            body.addProperty("token", SessionManager.getUserInfo().getToken());
        }
        String url = UrlConfig.getBaseUrl();
        Call<String> call = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(url).resolve("/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(AppService.class)
                .post(url, body.toString());
        call.enqueue(callback);
        return new HttpCall(call);
    }
}
