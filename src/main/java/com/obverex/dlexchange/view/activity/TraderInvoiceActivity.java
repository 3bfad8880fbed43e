/*
 * Handles the invoice step of one settlement passed in by the caller, in one of two modes. The
 * mode is decided once in initView from the settlement's operating status. In receipt mode, the
 * uploaded invoice and its note are shown read-only, and confirm asks the presenter to record
 * receipt. Otherwise, tapping the picture opens a single-photo picker that stores the chosen path
 * in mInvoicePath, and confirm sends the request ID, that path and the trimmed note to the
 * presenter. doAfterInvoice closes the screen without setting a result.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.TraderInvoiceContract;
import com.obverex.dlexchange.datarepository.SettlementResponseStatEnum;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.presenter.TraderInvoicePresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import me.iwf.photopicker.utils.PhotoPickerIntent;

/**
 * 发票: for a settlement waiting for its invoice the seller uploads the invoice picture with a note;
 * for one waiting for receipt the buyer sees the invoice and confirms it arrived.
 */
public class TraderInvoiceActivity extends BaseActivity<TraderInvoiceContract.Presenter> implements TraderInvoiceContract.View {

    private static final String DATA = "data";

    @BindView(R.id.si_invoice_outbound_number)
    SingleItem siInvoiceOutboundNumber;
    @BindView(R.id.si_invoice_product)
    SingleItem siInvoiceProduct;
    @BindView(R.id.si_invoice_volume)
    SingleItem siInvoiceVolume;
    @BindView(R.id.iv_invoice_photo)
    ImageView ivInvoicePhoto;
    @BindView(R.id.et_invoice_note)
    EditText etInvoiceNote;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private SettlementResponse mData;
    /**
     * True only when the status maps to INVOICE_FOR_RECEIPT; any other status gives the upload
     * mode.
     */
    private boolean isForReceipt;
    /**
     * Local path of the picked invoice. It stays null until a photo is picked, and each new pick
     * replaces it.
     */
    private String mInvoicePath;

    /**
     * Started without a result, so the caller is not told when the invoice step completes.
     */
    public static void start(Context context, SettlementResponse data) {
        Intent starter = new Intent(context, TraderInvoiceActivity.class);
        starter.putExtra(DATA, data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TraderInvoicePresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_trader_invoice;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("发票");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mData = (SettlementResponse) getParcelableParam(DATA);
        siInvoiceOutboundNumber.setTitle("出库单号");
        siInvoiceOutboundNumber.setSubTitle(mData.numberDelivery);
        siInvoiceProduct.setTitle("品种");
        siInvoiceProduct.setSubTitle(mData.productName);
        siInvoiceVolume.setTitle("交割数量");
        siInvoiceVolume.setSubTitle(mData.volume + "吨");
        // The mode is fixed here, and both click branches read it again later.
        isForReceipt = SettlementResponseStatEnum.getStatusByValue(mData.operating)
                == SettlementResponseStatEnum.INVOICE_FOR_RECEIPT;
        if (isForReceipt) {
            // The invoice the seller uploaded is shown read-only.
            Glide.with(this).load(mData.filePath).into(ivInvoicePhoto);
            etInvoiceNote.setText(mData.invoiceNote);
            etInvoiceNote.setEnabled(false);
            // The button text differs by mode and is taken from string resources.
            btnConfirm.setText(R.string.invoice_for_receipt);
        } else {
            btnConfirm.setText(R.string.pending_invoice);
        }
    }

    @OnClick({R.id.iv_invoice_photo, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_invoice_photo:
                // In receipt mode the picture is display-only, so a tap on it does nothing.
                if (!isForReceipt) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(this);
                    intent.setShowCamera(true);
                    intent.setPhotoCount(1);
                    intent.setImageSelect(new PhotoPickerActivity.CallbackHead() {
                        @Override
                        public void selectResults(Bitmap bitmap, List<String> paths) {
                            if (paths.size() > 0) {
                                mInvoicePath = paths.get(0);
                                Glide.with(TraderInvoiceActivity.this).load(mInvoicePath).into(ivInvoicePhoto);
                            }
                        }
                    });
                    startActivity(intent);
                }
                break;
            case R.id.btn_confirm:
                if (isForReceipt) {
                    mPresenter.confirmReceiveInvoice(mData.outhouseRequestID);
                } else if (mInvoicePath == null) {
                    showToast("请上传发票图片");
                } else {
                    // The note is trimmed, so a note of only spaces is sent as an empty string.
                    mPresenter.invoice(mData.outhouseRequestID, mInvoicePath, etInvoiceNote.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void doAfterInvoice() {
        finish();
    }
}
