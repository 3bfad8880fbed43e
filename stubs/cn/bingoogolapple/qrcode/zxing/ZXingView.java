package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/**
 * Stand-in for BGAQRCode 1.2's ZXingView (cn.bingoogolapple:bga-qrcode-zxing, not served by the
 * registry): the QRCodeView a layout inflates (see QRCodeView: no camera here).
 */
public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
