/*
 * Shows one warehouse receipt passed in by the caller and, after a confirmation dialog, asks the
 * presenter to log it off. The caller opens it through start, which packs the receipt as a
 * parcelable extra and waits for a result under REQUEST_CODE. initView unpacks that extra into
 * mDepotNumModel, which the confirm button later hands to the presenter.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.ReceiptRegisterLogoffContract;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.ReceiptRegisterLogoffPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 仓单注销: shows a registered receipt and logs it off; the presenter closes the screen with
 * RESULT_OK so the list reloads.
 */
public class ReceiptRegisterLogoffActivity extends BaseActivity<ReceiptRegisterLogoffContract.Presenter> implements ReceiptRegisterLogoffContract.View {

    private static final String DATA = "data";
    /**
     * start passes this request code to startActivityForResult, so the opening activity's
     * onActivityResult gets requestCode 10 when this screen returns.
     */
    public static final int REQUEST_CODE = 10;

    @BindView(R.id.ll_receipt_entrust)
    View llReceiptEntrust;
    @BindView(R.id.btn_receipt_entrust)
    View btnReceiptEntrust;

    private DepotNumModel mDepotNumModel;

    /**
     * The receipt travels as a parcelable extra under the key "data", and initView reads it back
     * under the same key.
     */
    public static void start(Activity activity, DepotNumModel data) {
        Intent starter = new Intent(activity, ReceiptRegisterLogoffActivity.class);
        starter.putExtra(DATA, data);
        activity.startActivityForResult(starter, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is built with this view after super.onCreate; the click handler reaches it
        // only through mPresenter.
        new ReceiptRegisterLogoffPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receipt_detail;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("仓单注销");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The entrust row and the entrust button of the detail layout are hidden, which leaves the
        // logoff button as the action on this screen.
        llReceiptEntrust.setVisibility(View.GONE);
        btnReceiptEntrust.setVisibility(View.GONE);
        mDepotNumModel = (DepotNumModel) getParcelableParam(DATA);
        new ReceiptDetailHolder(getWindow().getDecorView()).setReceipt(mDepotNumModel);
    }

    @OnClick(R.id.btn_receipt_logoff)
    public void onViewClicked(View view) {
        // Nothing is sent until the dialog's positive button is pressed, since only that button
        // gets a listener here; it passes the receipt read in initView.
        new CueDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认注销该仓单？")
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.logoff(mDepotNumModel);
                    }
                })
                .build()
                .show();
    }
}
