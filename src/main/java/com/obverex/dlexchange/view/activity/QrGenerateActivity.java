/*
 * Screen that turns the text in an edit field into a QR image and can read that image back into
 * text. init fills the field from the "str" extra that QRCodeScanActivity sends. The generate
 * button encodes the field, and the recognition button decodes whatever ivQr currently shows. Both
 * encoding and decoding run on a new thread and post their results back with runOnUiThread.
 */
package com.obverex.dlexchange.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.view.base.BaseActivity;

public class QrGenerateActivity extends BaseActivity {

    @BindView(R.id.ed_qr)
    EditText edQr;
    @BindView(R.id.generate_qr)
    Button generateQr;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.recognition_qr)
    Button recognitionQr;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_generate_qr;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String str = getIntent().getStringExtra("str");
        // The prefix becomes part of the text, so a scan of "abc" shows and later encodes
        // "结果:abc", and a missing extra shows "结果:null".
        edQr.setText("结果:" + str);
    }

    @OnClick(R.id.generate_qr)
    public void onViewClicked() {
        final String qrString = edQr.getText().toString();
        // The text is toasted before the empty check, so even empty input shows a toast.
        Toast.makeText(this, qrString, Toast.LENGTH_SHORT).show();
        if (!TextUtils.isEmpty(qrString)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Encoded at size 150 in the accent color; the bitmap is final so that the UI
                    // runnable can read it.
                    final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrString, 150, getResources().getColor(R.color.colorAccent));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QrGenerateActivity.this, "bitmap:" + String.valueOf(bitmap), Toast.LENGTH_SHORT).show();
                            // The image is set here because views may only be touched on the UI
                            // thread.
                            ivQr.setImageBitmap(bitmap);
                        }
                    });
                }
            }).start();
        }
    }

    @OnClick(R.id.recognition_qr)
    public void onrecognition_qrClicked() {
        // The drawing cache is enabled only long enough to copy it; createBitmap makes a separate
        // bitmap before the cache is turned off.
        ivQr.setDrawingCacheEnabled(true);
        final Bitmap cache = ivQr.getDrawingCache();
        final Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        ivQr.setDrawingCacheEnabled(false);
        // With no cached image, no decode thread is started.
        if (bitmap == null) {
            Toast.makeText(this, "二维码不存在", Toast.LENGTH_SHORT).show();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Decoding runs off the UI thread, and its text is toasted back on the UI
                    // thread.
                    final String string = QRCodeDecoder.syncDecodeQRCode(bitmap);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(QrGenerateActivity.this, string, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }).start();
        }

    }
}
