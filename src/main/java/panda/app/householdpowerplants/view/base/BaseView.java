/*
 * Lets request code work against any screen: it can reach the screen's activity, close its loading
 * dialog, show a toast, handle a refused token and register calls to cancel later.
 */
package panda.app.householdpowerplants.view.base;

import android.app.Activity;

import panda.app.householdpowerplants.http.call.HttpCall;

/**
 * What the sign-in logic needs of the screen it works for.
 */
public interface BaseView {
    Activity getBaseActivity();

    void cancelLoadingDialog();

    void showShortToast(int resId);

    void handleTokenInvalid();

    void addToHttpCallList(HttpCall call);
}
