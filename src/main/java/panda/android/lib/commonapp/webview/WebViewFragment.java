/*
 * Builds a screen that puts a WebViewModel's title in the header, wires the back button to exit(),
 * and loads the model's url in a WebView. newInstance stores the model as the fragment's
 * arguments, and onCreateView reads it back through getArguments(WebViewModel.class). A fragment
 * made any other way has no page to show.
 */
package panda.android.lib.commonapp.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.ui.fragment.BaseFragment;

/**
 * Shows the page of the WebViewModel handed to it under its title; links open in the same view.
 */
public class WebViewFragment extends BaseFragment {

    public static WebViewFragment newInstance(WebViewModel page) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(page);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WebViewModel page = getArguments(WebViewModel.class);
        ((TextView) view.findViewById(R.id.tv_title)).setText(page.getTitle());
        view.findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        // Loading starts only after the client is set, so even the first page's redirects stay in
        // this view.
        webView.loadUrl(page.getUrl());
        return view;
    }
}
