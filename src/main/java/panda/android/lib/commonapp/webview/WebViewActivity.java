/*
 * Hosts a WebViewFragment, building it from the WebViewModel that getExtrasData returns for this
 * activity.
 */
package panda.android.lib.commonapp.webview;

import panda.android.lib.base.ui.fragment.BaseActivityWithExtrasData;

/**
 * WebView
 */
public class WebViewActivity extends BaseActivityWithExtrasData<WebViewFragment, WebViewModel> {
    @Override
    public WebViewFragment initMainFragment() {
        return WebViewFragment.newInstance(getExtrasData(WebViewModel.class));
    }
}
