/*
 * Provides a generic single-line text editor for callers that need a result back. start passes a
 * title, the starting text and a maximum length, and launches the screen for a result with request
 * code 101. As the user types, a counter shows how many characters remain. Both the hardware back
 * key and the on-screen back button return the trimmed text as "inputStr" with RESULT_OK.
 */
package panda.app.householdpowerplants.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sungrow.isolarhome.R;

import panda.app.householdpowerplants.base.BaseHPActivity;

public class CommonInputActivity extends BaseHPActivity {
    private ImageView btnGoBack;
    private TextView tvTitle;
    private EditText etInput;
    private TextView tvSize;
    private int maxSize;

    public static void start(Activity activity, String name, String inputStr, int maxSize) {
        Intent it = new Intent(activity, CommonInputActivity.class);
        it.putExtra("name", name);
        it.putExtra("inputStr", inputStr);
        it.putExtra("maxSize", maxSize);
        activity.startActivityForResult(it, 101);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_input);
        String name = getIntent().getStringExtra("name");
        String inputStr = getIntent().getStringExtra("inputStr");
        // If the caller gave no maxSize extra, the limit defaults to 100 characters.
        maxSize = getIntent().getIntExtra("maxSize",100);
        btnGoBack = (ImageView) findViewById(R.id.btn_goback);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etInput = (EditText) findViewById(R.id.et_input);
        tvSize = (TextView) findViewById(R.id.tv_size);
        tvTitle.setText(name);
        // The watcher is added before setText, so the counter is filled in from the starting text.
        // For example, a maxSize of 20 and "hello" shows 15.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSize.setText(""+(maxSize-s.length()));
            }
        });
        etInput.setText(inputStr);
        // The length filter is added after the starting text is set, so that text is not cut. A
        // longer starting text makes the counter negative, for example 25 characters against a
        // limit of 20 shows -5.
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxSize)});
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A synthetic back key-down is built so that the on-screen button goes through the
                // same return path as the hardware back key.
                KeyEvent e = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                onKeyDown(e.getKeyCode(),e);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always returns RESULT_OK with the current text, so the caller cannot tell an edit
        // from a plain exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent data = new Intent();
            data.putExtra("inputStr", etInput.getText().toString().trim());
            setResult(RESULT_OK,data);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
