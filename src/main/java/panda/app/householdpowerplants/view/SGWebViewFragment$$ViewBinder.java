/*
 * Connects an SGWebViewFragment to its inflated layout. bind looks up each required view by id,
 * casts it into the fragment's package-visible field and hooks the back button to exit. unbind
 * clears those same fields so the fragment keeps no view references after teardown.
 */
package panda.app.householdpowerplants.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.ButterFork;
import butterfork.internal.DebouncingOnClickListener;

import com.sungrow.isolarhome.R;

public class SGWebViewFragment$$ViewBinder<T extends SGWebViewFragment> implements ButterFork.ViewBinder<T> {
    @Override public void bind(final ButterFork.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_goback, "field 'navGoBack' and method 'exit'");
        target.navGoBack = (ImageView)finder.castView(view, R.id.btn_goback, "field 'navGoBack'");
        // Clicks on the same view just stored in navGoBack reach the fragment through doClick,
        // which calls exit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.exit();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'navTvTitle'");
        target.navTvTitle = (TextView)finder.castView(view, R.id.tv_title, "field 'navTvTitle'");
        view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
        target.webView = (WebView)finder.castView(view, R.id.web_view, "field 'webView'");
    }

    @Override public void unbind(T target) {
        target.navGoBack = null;
        target.navTvTitle = null;
        target.webView = null;
    }
}
