/*
 * Retrofit callback for String responses whose two hooks do nothing; JsonResultCallback extends it
 * and overrides both.
 */
package panda.app.householdpowerplants.http.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
