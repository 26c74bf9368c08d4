/*
 * Turns a Retrofit String response into a JsonResults<T> and hands it to one of the subclass
 * hooks. onResponse logs the raw body and parses it with fastjson, using the payload type taken
 * from the subclass's own type argument. If parsing fails, it falls back to reading only
 * result_code and result_msg. It then calls onTokenInvalid, onSuccess or onError. onFinish follows
 * onSuccess and onError but not onTokenInvalid, and a canceled call reaches no hook at all.
 */
package panda.app.householdpowerplants.http.callback;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.internal.$Gson$Types;
import com.tencent.bugly.crashreport.BuglyLog;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import panda.app.householdpowerplants.http.local.JsonResults;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T must be fixed by a subclass's type argument, as in new JsonResultCallback<Foo>() { ... },
 * because parseResult reads it from getClass() at runtime.
 */
public abstract class JsonResultCallback<T> extends EmptyCallback {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A canceled call skips every hook, including onFinish.
        if (call.isCanceled()) {
            return;
        }

        // A null body makes result.length() throw; the catch below handles it, and the call ends
        // in onError(null).
        String result = response.body();
        JsonResults<T> jsonResults = null;

        try {
            // long responses are logged in chunks of 4000 characters
            if (result.length() > 4000) {
                // For example, 9000 characters log as [0,4000), [4000,8000) and [8000,9000). The
                // last chunk is cut at the string's end.
                for (int i = 0; i < result.length(); i += 4000) {
                    if (i + 4000 < result.length()) {
                        BuglyLog.i("INTERFACE_LOG", result.substring(i, i + 4000));
                    } else {
                        BuglyLog.i("INTERFACE_LOG", result.substring(i, result.length()));
                    }
                }
            } else {
                BuglyLog.i("INTERFACE_LOG", result);
            }

            // Any parse failure is caught below, including resolveTypeArgument's RuntimeException
            // for a subclass without a type argument.
            jsonResults = parseResult(result);
        } catch (Exception e) {
            try {
                // The fallback keeps only result_code and result_msg, so onSuccess may get a
                // JsonResults without data. If either key is missing, getString throws and
                // jsonResults stays null.
                JSONObject resultJson = new JSONObject(result);
                String code = resultJson.getString("result_code");
                String msg = resultJson.getString("result_msg");

                jsonResults = new JsonResults<>();
                jsonResults.setResult_code(code);
                jsonResults.setResult_msg(msg);

            } catch (JSONException | NullPointerException e1) {
                // not readable as JSON: reported through onError below
            }
        }

        if (jsonResults != null && jsonResults.isTokenInvalid()) {
            onTokenInvalid();
        } else if (jsonResults != null) {
            // Exceptions from onSuccess are printed and swallowed, so onFinish still runs.
            try {
                onSuccess(jsonResults);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onFinish();
        } else {
            // No exception is kept from parsing, so err is null here.
            onError((Throwable) null);
            onFinish();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }

        onError(t);
        onFinish();
    }

    public void onTokenInvalid() {
    }

    public void onFinish() {
    }

    @Nullable
    private JsonResults<T> parseResult(String jsonString) {
        // Builds the runtime type JsonResults<T> so fastjson fills the generic payload.
        // DisableFieldSmartMatch turns off fastjson's loose key-to-field matching.
        return JSON.parseObject(jsonString, $Gson$Types.newParameterizedTypeWithOwner(null, JsonResults.class, resolveTypeArgument(this.getClass())), Feature.DisableFieldSmartMatch);
    }

    private Type resolveTypeArgument(Class<?> subclass) {
        // Only the immediate superclass is read, so a deeper subclass must itself extend a
        // parameterized type whose first argument is the payload.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        }
    }

    public abstract void onSuccess(JsonResults<T> jsonResults);

    public abstract void onError(Throwable err);
}
