/*
 * A ProgressDialog in the cloudDialog style that shows a CloudView and a line of text. onCreate
 * inflates the content, applies the message and starts the cloud animation, and onStop clears the
 * animation. setLoadingText only works after onCreate, because loadingText is null until then.
 */
package com.obsato.cloudview;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class LoadingDialog extends ProgressDialog {

    private String message;
    private Context context;
    private TextView loadingText;
    private CloudView cloudView;


    public LoadingDialog(Context context, String message) {
        super(context, R.style.cloudDialog);
        this.context = context;
        this.message = message;
        // A touch outside the dialog cancels it, which leads to onStop and stops the animation.
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound first, because startLoadingAnimation uses cloudView, which initViews
        // assigns.
        initViews();
        startLoadingAnimation();
    }


    @Override
    protected void onStop() {
        stopLoadingAnimation();
        super.onStop();
    }


    private void stopLoadingAnimation() {
        cloudView.clearAnimation();
    }


    private void startLoadingAnimation() {
        cloudView.startAnimations();
    }


    /**
     * A null or blank message hides the text. Nothing here makes it visible again, so later
     * non-empty text stays hidden.
     */
    public void setLoadingText(String message) {
        loadingText.setText(message);
        if (message == null || "".equals(message.trim())) {
            loadingText.setVisibility(View.GONE);
        }
    }


    private void initViews() {
        setContentView(R.layout.progress_dialog_cloud);
        loadingText = (TextView) findViewById(R.id.loadingTv);
        cloudView = (CloudView) findViewById(R.id.cvDialogLoad);
        setLoadingText(message);
    }
}
