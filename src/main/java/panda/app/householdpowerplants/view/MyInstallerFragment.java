/*
 * Shows the installer linked to the session: a title, the installer name and, on each resume,
 * either the user's star rating and comment or, if there is none yet, a button that opens
 * EvaluationInstallerActivity. The installer data is read from SessionManager once, when the view
 * is created. If it is missing, the screen exits at once and onResume then does nothing.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.sungrow.isolarhome.R;

import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.base.util.Log;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.model.CommentModel;
import panda.app.householdpowerplants.model.OperationModel;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

public class MyInstallerFragment extends AppBaseFragment {
    private static final String TAG = MyInstallerFragment.class.getSimpleName();
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("btn")
    Button mBtn;
    @Bind("show_installer_name")
    TextView mShowInstallerName;
    @Bind("show_operator_name")
    TextView mShowOperatorName;
    @Bind("show_address")
    TextView mShowAddress;
    @Bind("contain_state_evaluated")
    LinearLayout mContainStateEvaluated;
    @Bind("level_img")
    ImageView mShowLevelImg;
    @Bind("show_content")
    TextView mShowContent;


    /**
     * Read once in onCreateView; null means exit has already been requested.
     */
    private OperationModel operationModel;//装维商的信息

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myinstaller;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        operationModel = SessionManager.getOperationModel();
        // exit() does not return by itself, so return here to keep a null model from the setText calls below.
        if (operationModel == null) {
            exit();
            return view;
        }
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_MY_INSTALLER);
        mBtn.setText(panda.android.lib.R.string.I18N_COMMON_TO_EVALUATE);
        mShowInstallerName.setText(operationModel.getInstaller_name());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the null left behind by the early exit in onCreateView.
        if (operationModel == null) {
            return;
        }
        showComment(operationModel.getComment());
    }

    private void showComment(CommentModel commentModel) {
        // With no comment yet, the rating area is hidden and the evaluate button is offered.
        if (commentModel == null) {
            mContainStateEvaluated.setVisibility(View.GONE);//装维商评价信息不可见
            mBtn.setVisibility(View.VISIBLE);//控制去评价按钮的显示与隐藏
        } else {
            mContainStateEvaluated.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the hidden button still takes up its space in the
            // layout.
            mBtn.setVisibility(View.INVISIBLE);//控制去评价按钮的显示与隐藏
            Log.d(TAG, "commentModel = " + commentModel);
            // The level is parsed from text. Values 1 to 4 pick their own star image and any other
            // number, such as 0 or 7, shows five stars. Text that is not a number throws
            // NumberFormatException.
            int level = Integer.parseInt(commentModel.getLevel());
            if (level == 1) {
                mShowLevelImg.setBackgroundResource(R.drawable.star_1);
            } else if (level == 2) {
                mShowLevelImg.setBackgroundResource(R.drawable.star_2);
            } else if (level == 3) {
                mShowLevelImg.setBackgroundResource(R.drawable.star_3);
            } else if (level == 4) {
                mShowLevelImg.setBackgroundResource(R.drawable.star_4);
            } else {
                mShowLevelImg.setBackgroundResource(R.drawable.star_5);
            }
            mShowContent.setText(commentModel.getContent());
        }
    }

    /**
     * Overridden only so the back button can be bound to the inherited exit behaviour.
     */
    @Override
    @OnClick("btn_goback")
    public void exit() {
        super.exit();
    }

    @OnClick("btn")
    public void gotoEvaluationInstaller(View view) {
        // Opens the evaluation screen; its result is shown on return through onResume.
        IntentUtil.gotoActivity(getActivity(), EvaluationInstallerActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
