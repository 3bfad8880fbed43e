/*
 * Camera screen that scans a QR code and hands the decoded text to QrGenerateActivity. The
 * QRCodeView reports results and camera errors back through this class as its delegate. The camera
 * starts in each onStart and stops in each onStop, so scanning runs only while the screen is
 * visible. A text view toggles the flashlight.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

public class QRCodeScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = QRCodeScanActivity.class.getSimpleName();


    @BindView(R.id.zxingview)
    QRCodeView mQRCodeView;
    @BindView(R.id.opean_light)
    TextView mOpeanLight;
    /**
     * Tracks the flashlight state for the toggle; it starts as false, meaning off.
     */
    private boolean isOpean;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_qr_code_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registers this activity to receive scan results and camera errors.
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startCamera();

        mQRCodeView.showScanRect();

        // Recognition begins after a 500 ms delay.
        mQRCodeView.startSpotDelay(500);
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The decoded text goes in the "str" extra, and this screen finishes so that back does not
        // return to the scanner.
        Intent intent = new Intent(this, QrGenerateActivity.class);
        intent.putExtra("str", result);
        startActivity(intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view after onStop has already stopped the camera.
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @OnClick(R.id.opean_light)
    public void onViewClicked() {
        if (!isOpean) {
            mQRCodeView.openFlashlight();
            isOpean = true;
        } else {
            mQRCodeView.closeFlashlight();
            isOpean = false;
        }
    }
}
