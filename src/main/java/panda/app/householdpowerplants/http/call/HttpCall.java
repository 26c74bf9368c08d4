/*
 * Wraps a Retrofit call whose body is a String, so the screen holding it can stop the request
 * through cancel().
 */
package panda.app.householdpowerplants.http.call;

import retrofit2.Call;

/**
 * A request under way, which a screen cancels when it closes.
 */
public class HttpCall {
    private final Call<String> call;

    public HttpCall(Call<String> call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
