// Replacement of uCrop's crop screen (not served): copies the picked image to the destination file as the crop.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                out.write(chunk, 0, n);
            }
            setResult(RESULT_OK, getIntent());
        } catch (IOException e) {
            // A failed copy gives RESULT_CANCELED here; uCrop reports a failure with its own
            // RESULT_ERROR code and puts the error in the result.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
