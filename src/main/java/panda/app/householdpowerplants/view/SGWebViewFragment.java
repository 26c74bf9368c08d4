/*
 * Shows a website in a WebView, with a loading dialog and a bundled error page. Each onResume
 * picks the Chinese or English address by locale, configures the WebView, registers WebBridge as
 * "Android" and loads the page. The WebViewClient closes the dialog and swaps in a local error
 * page when a page finishes with no network or the main frame fails. The error page can call
 * refresh through the bridge to clear isLoadingErr and reload the site.
 */
package panda.app.householdpowerplants.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;
import com.obsato.cloudview.LoadingDialog;

import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.NetworkUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class SGWebViewFragment extends AppBaseFragment {
    private static final String TAG = SGWebViewFragment.class.getSimpleName();
    private String url;
    private LoadingDialog loadingDialog;
    /**
     * Set when the offline error page is loaded and cleared by WebBridge.refresh. Without it,
     * onPageFinished for the error page would again see no network and keep reloading the error
     * page.
     */
    private boolean isLoadingErr;
    @Bind("web_view")
    WebView webView;
    @Bind("tv_title")
    TextView navTvTitle;
    @Bind("btn_goback")
    ImageView navGoBack;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The dialog needs the activity, so it is built here rather than in a field initializer.
        // initWebView and refresh show it, and the WebViewClient dismisses it.
        loadingDialog = new LoadingDialog(getActivity(),getResources().
                getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        if(CommonUtils.isChineseLocale(getActivity())){
            url="http://solarvendor.example/";
        }else {
            url="http://en.solarvendor.example/";
        }
        navTvTitle.setText(getString(panda.android.lib.R.string.I18N_COMMON_WEBSITE));
        initWebView();
        webView.addJavascriptInterface(new WebBridge(getContext()), "Android");
        webView.loadUrl(url);
    }
    private void initWebView() {
        loadingDialog.show();
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading each navigated URL in this same WebView and returning true keeps links
				// inside the fragment instead of handing them to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (null != loadingDialog || loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				if (!NetworkUtil.isNetworkConnected() && !isLoadingErr) {
					webView.stopLoading();
                    isLoadingErr = true;
                    if (CommonUtils.isChineseLocale(getContext())){
                        webView.loadUrl("file:///android_asset/error/error.html");
                    }
                    else {
                        webView.loadUrl("file:///android_asset/error/error_en.html");
                    }
                }
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
                // Failures of subresources such as images are ignored; only a failed main page
                // switches to the error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                webView.stopLoading();
                if (null != loadingDialog || loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    if (CommonUtils.isChineseLocale(getContext())){
                        webView.loadUrl("file:///android_asset/error/error.html");
                    }
                    else {
                        webView.loadUrl("file:///android_asset/error/error_en.html");
                    }
                }
            }

        });
    }
    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }
    public class WebBridge {
        Context context;

        WebBridge(Context context) {

            this.context = context;
        }

        @JavascriptInterface
        public void refresh() {
            // JavascriptInterface methods are called off the UI thread. The flag is therefore
            // cleared here, while the dialog and WebView calls are posted to the UI thread, which
            // WebView requires.
            isLoadingErr = false;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.show();
                    webView.loadUrl(url);
                }
            });
        }
    }
}
