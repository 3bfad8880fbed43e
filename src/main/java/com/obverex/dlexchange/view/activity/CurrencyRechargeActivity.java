/*
 * Shows the deposit address for one currency as text and as a QR code, and lets the user copy it.
 * The currency comes from a sticky CAPITALLIST_CODE or TRADE_CODE event. Both the title and the
 * address query read that currency, so the event must be delivered before they run. The presenter
 * answers through getRechargeAddress, which fills the text field and starts building the QR image.
 * The copy action reads the text field.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.utils.ToastUtils;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.CurrencyReChargeContract;
import com.obverex.dlexchange.presenter.CurrencyRechargePresenter;
import com.obverex.dlexchange.utils.eventbus.EventCode;
import com.obverex.dlexchange.utils.eventbus.annotation.BindEventBus;
import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;
import com.obverex.dlexchange.view.base.BaseActivity;
import com.obverex.dlexchange.widget.CommonButton;
import com.obverex.dlexchange.widget.InputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class CurrencyRechargeActivity extends BaseActivity<CurrencyReChargeContract.Presenter> implements CurrencyReChargeContract.View {
    private final static String TAG = CurrencyRechargeActivity.class.getSimpleName();
    @BindView(R.id.iv_currency_recharge_qrCode)
    ImageView ivCurrencyRechargeQrCode;
    @BindView(R.id.tv_currency_recharge_copy)
    TextView tvCurrencyRechargeCopy;
    @BindView(R.id.btn_google_goBack)
    CommonButton btnGoogleGoBack;
    @BindView(R.id.inputview_google_code)
    InputView inputViewGoogleCode;
    /**
     * Assigned only in handleMessage. It stays null until a matching sticky event arrives, and in
     * that case the title and the query also receive null.
     */
    private String mCurrency;

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle(String.format(getString(R.string.recharge_money), mCurrency));
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_currency_recharge;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The created presenter is not stored here. The next line relies on mPresenter having been
        // set as part of this construction.
        new CurrencyRechargePresenter(this);
        mPresenter.queryRechargeAddress(mCurrency,"1");
    }


    /**
     * 根据传入的参数内容生成相应的二维码图片
     */
    private void generateQrCode(final String qrCode) {
        // A null or empty address produces no image, and the ImageView keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(qrCode)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // QR encoding runs on a worker thread. The side length is 170 dp converted to
                    // pixels for the current screen, drawn in the black color resource.
                    final Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(qrCode, DensityUtils.dip2px(CurrencyRechargeActivity.this, 170),
                            getResources().getColor(R.color.black));
                    // The ImageView may only be changed on the UI thread, so the finished bitmap
                    // is handed back to it here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCurrencyRechargeQrCode.setImageBitmap(qrCodeBitmap);
                        }
                    });
                }
            }).start();

        }
    }

    @OnClick({R.id.tv_currency_recharge_copy, R.id.btn_google_goBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_currency_recharge_copy:
                // The copy reads the address field as it currently is, which getRechargeAddress
                // filled but the user may have edited.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(inputViewGoogleCode.getText());
                ToastUtils.showToast(getString(R.string.copy_to_clip));
                break;
            case R.id.btn_google_goBack:
                finish();
                break;
        }
    }

    @Override
    public void getRechargeAddress(String address) {
        generateQrCode(address);
        // This field becomes the source that the copy button reads from.
        inputViewGoogleCode.getmEditText().setText(address);
    }

    /**
     * The handler is sticky and runs on the main thread, so a currency posted before this screen
     * registered is still delivered. Both codes set the currency in the same way, and any other
     * code is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleMessage(EventMessage<String> msg) {

        switch (msg.getCode()) {
            case EventCode.CAPITALLIST_CODE:
                mCurrency = msg.getData();
                break;
            case EventCode.TRADE_CODE:
                mCurrency = msg.getData();
                break;
        }
    }
}
