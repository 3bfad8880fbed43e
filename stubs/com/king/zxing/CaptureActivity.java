package com.king.zxing;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for ZXingLite's CaptureActivity (zxing-lite's camera needs androidx.camera, which the
 * registry does not serve): a camera scanner with no camera to scan with, so it closes at once
 * with RESULT_CANCELED and no data (a scan would come back as the "SCAN_RESULT" string extra).
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
