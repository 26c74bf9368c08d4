/*
 * Performs blocking JSON requests over one shared LiteHttp instance, which initLiteHttp must
 * create before any request is made. Requests are serialised with Gson and answers are parsed into
 * the caller's class. Each result that is null or a NetResultInfo goes to the running BaseApp
 * before it is returned.
 */
package panda.android.lib.base.model.net;

import com.google.gson.Gson;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.HttpConfig;
import com.litesuits.http.request.param.HttpMethods;

import panda.android.lib.base.BaseApp;
import panda.android.lib.base.model.NetResultInfo;
import panda.android.lib.base.util.Log;

/**
 * Synchronous JSON requests through LiteHttp: call them off the main thread. A failed request
 * answers null, and the application is told of every result.
 */
public class BaseRepositoryCollection {
    private static final String TAG = "BaseRepositoryCollection";
    private static LiteHttp liteHttp;

    public static LiteHttp initLiteHttp(HttpConfig config) {
        liteHttp = LiteHttp.newInstance(config);
        return liteHttp;
    }

    /** Sends request as the JSON body and reads the answer as a resultClass. */
    public static <T> T executeJsonRequest(String url, Object request, HttpMethods method, Class<T> resultClass) {
        return execute(url, new Gson().toJson(request), method, resultClass);
    }

    /** A GET of url; params is not sent. */
    public static <T> T executeGetRequest(String url, Object params, Class<T> resultClass) {
        return execute(url, null, HttpMethods.Get, resultClass);
    }

    private static <T> T execute(String url, String body, HttpMethods method, Class<T> resultClass) {
        T result = null;
        try {
            // Any failure, whether in the network or in parsing, is logged and leaves result null,
            // and nothing is thrown to the caller. If initLiteHttp has not run, the exception from
            // the null client is caught here too and the answer is null.
            String text = liteHttp.perform(url, method, body);
            result = new Gson().fromJson(text, resultClass);
        } catch (Exception e) {
            Log.e(TAG, url + ": " + e);
        }
        // Results of other types are not reported, but a null result is, so the application also
        // hears about failures.
        if (BaseApp.getInstance() != null && (result == null || result instanceof NetResultInfo)) {
            BaseApp.getInstance().processNetResultInfo((NetResultInfo) result);
        }
        return result;
    }
}
