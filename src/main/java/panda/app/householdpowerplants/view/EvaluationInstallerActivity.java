/*
 * On tap, reads the star count and the comment text and sends them with
 * WorkOrderApi.submitEvaluation for the signed-in user's installer id, under a loading dialog.
 * When accepted, it stores a CommentModel with the same level and text in SessionManager's
 * operation model and closes. Rejections and errors show a failure toast and keep the screen open,
 * and an invalid token goes to handleTokenInvalid.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.sungrow.isolarhome.R;

import java.util.HashMap;

import panda.app.householdpowerplants.base.BaseHPActivity;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.CommentModel;

/**
 * Rates the plant's installer (1 to 5 stars) with a comment; an accepted rating becomes the installer's comment that
 * MyInstallerFragment shows.
 */
public class EvaluationInstallerActivity extends BaseHPActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_installer);
        final RatingBar rating = (RatingBar) findViewById(R.id.rating);
        final EditText content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.btn_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is cut to a whole number, so 3.5 stars sends "3"; the comment is sent
                // as typed, even when empty.
                submit(String.valueOf((int) rating.getRating()), content.getText().toString());
            }
        });
    }

    private void submit(final String level, final String content) {
        // onFinish closes this dialog whatever the outcome.
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD), false);
        // The third argument is always the string "1". The user info must be present, since
        // getInstaller_id is called on it directly.
        WorkOrderApi.submitEvaluation(level, content, "1", SessionManager.getUserInfo().getInstaller_id(),
                new JsonResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(JsonResults<HashMap<String, String>> results) {
                        // Success needs both an OK status and a result code of "1"; a missing code
                        // counts as failure.
                        if (results.isStatusOk() && "1".equals(results.getResult_data().get("code"))) {
                            CommentModel comment = new CommentModel();
                            comment.setLevel(level);
                            comment.setContent(content);
                            // Stores the submitted level and text themselves, not anything taken
                            // from the response.
                            SessionManager.getOperationModel().setComment(comment);
                            showToast(getString(R.string.I18N_COMMON_SUBMIT_SUCCESS));
                            finish();
                        } else {
                            showToast(getString(R.string.I18N_COMMON_SUBMIT_FAIL));
                        }
                    }

                    @Override
                    public void onError(Throwable err) {
                        showToast(getString(R.string.I18N_COMMON_SUBMIT_FAIL));
                    }

                    @Override
                    public void onTokenInvalid() {
                        handleTokenInvalid();
                    }

                    @Override
                    public void onFinish() {
                        cancelLoadingDialog();
                    }
                });
    }
}
