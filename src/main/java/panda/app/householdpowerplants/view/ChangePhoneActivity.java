/*
 * Hosts the change-phone screen. onCreate sets the layout, wires the back button and title, and
 * places a ChangePhoneFragment in the content frame the first time the activity is created. start
 * is a plain launcher with no extras and no result request, and the back button simply finishes
 * the activity.
 */
package panda.app.householdpowerplants.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.base.BaseHPActivity;

/**
 * 描述:更换手机号页面
 */
public class ChangePhoneActivity extends BaseHPActivity implements View.OnClickListener {
    private ImageView btnGoBack;
    private TextView tvTitle;
    private FrameLayout content;
    /**
     * Starts the activity with startActivity, not startActivityForResult, so the caller gets no
     * result back.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        initViews();
        // The fragment is added only on first create; after a configuration change the
        // restored fragment is kept.
        if (savedInstanceState == null) {
            showChangeFragment();
        }
    }

    private void initViews(){
        btnGoBack = (ImageView) findViewById(R.id.btn_goback);
        btnGoBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        content = (FrameLayout) findViewById(R.id.content);
        tvTitle.setText(R.string.I18N_COMMON_CHANGE_MOBILE_NUMBER);
    }

    private void showChangeFragment(){
        ChangePhoneFragment changePhoneFragment = new ChangePhoneFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is already in the content frame before adding the new
        // one.
        beginTransaction.replace(content.getId(),changePhoneFragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Only the back button has this activity as its listener, so only that id is handled.
        switch (v.getId()){
            case R.id.btn_goback:
                finish();
                break;
        }
    }
}
