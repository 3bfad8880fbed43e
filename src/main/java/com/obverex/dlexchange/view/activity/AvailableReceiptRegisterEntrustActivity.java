/*
 * Lists one warehouse receipt for sale or logs it off. start opens the screen for a result with
 * the receipt as a parcelable extra. initView reads the receipt back and fills the receipt layout
 * through ReceiptDetailHolder. The entrust button checks and parses the three inputs into a
 * BiddingPostersModel and hands it to the presenter's save, and the log-off button passes the
 * receipt itself to logoff. onCreate only builds the presenter with this view.
 */
package com.obverex.dlexchange.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AvailableReceiptRegisterEntrustContract;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.presenter.AvailableReceiptRegisterEntrustPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 挂牌委托: an available receipt is listed for sale (price, volume, minimum volume) or logged off;
 * either way the presenter closes the screen with RESULT_OK so the list reloads.
 */
public class AvailableReceiptRegisterEntrustActivity extends BaseActivity<AvailableReceiptRegisterEntrustContract.Presenter>
        implements AvailableReceiptRegisterEntrustContract.View {

    private static final String DATA = "data";
    /**
     * The caller matches this code in onActivityResult to know the result came from this screen.
     */
    public static final int REQUEST_CODE = 20;

    @BindView(R.id.et_entrust_price)
    EditText etEntrustPrice;
    @BindView(R.id.et_entrust_volume)
    EditText etEntrustVolume;
    @BindView(R.id.et_entrust_minimum_volume)
    EditText etEntrustMinimumVolume;

    private DepotNumModel mDepotNumModel;

    /**
     * The caller must be an Activity, since the result is delivered back to it.
     */
    public static void start(Activity activity, DepotNumModel data) {
        Intent starter = new Intent(activity, AvailableReceiptRegisterEntrustActivity.class);
        starter.putExtra(DATA, data);
        activity.startActivityForResult(starter, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AvailableReceiptRegisterEntrustPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_receipt_detail;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("挂牌委托");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Both buttons read this receipt, so the intent must carry it under DATA.
        mDepotNumModel = (DepotNumModel) getParcelableParam(DATA);
        new ReceiptDetailHolder(getWindow().getDecorView()).setReceipt(mDepotNumModel);
    }

    @OnClick({R.id.btn_receipt_entrust, R.id.btn_receipt_logoff})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_receipt_entrust:
                String price = etEntrustPrice.getText().toString().trim();
                String volume = etEntrustVolume.getText().toString().trim();
                // Price and volume are required and minimum volume is optional. Trimming first
                // means input of only spaces counts as empty.
                if (price.isEmpty() || volume.isEmpty()) {
                    showToast("请输入挂牌价和出售数量");
                    return;
                }
                BiddingPostersModel model = new BiddingPostersModel();
                model.depotID = mDepotNumModel.getDepotID();
                model.instrumentID = mDepotNumModel.getInstrumentID();
                model.productID = mDepotNumModel.getProductID();
                model.houseID = mDepotNumModel.getHouseID();
                model.particularYear = mDepotNumModel.getParticularYear();
                // The receipt fields are copied first; any unparsable number returns before save.
                // Example: price "12.5", volume "30" and minimum "" give 12.5, 30.0 and 0.
                try {
                    model.deputePrice = Double.parseDouble(price);
                    model.volume = Double.parseDouble(volume);
                    String minimumVolume = etEntrustMinimumVolume.getText().toString().trim();
                    model.minimumVolume = minimumVolume.isEmpty() ? 0 : Double.parseDouble(minimumVolume);
                } catch (NumberFormatException e) {
                    showToast("请输入正确的挂牌价和数量");
                    return;
                }
                mPresenter.save(model);
                break;
            case R.id.btn_receipt_logoff:
                mPresenter.logoff(mDepotNumModel);
                break;
        }
    }
}
