/*
 * Confirms an outbound request for the broker. start puts the request model into the intent, and
 * initView hands it, with the window's root view, to an OuthouseConfirmHolder. The confirm button
 * asks that holder for a confirm model. A null model stops with a toast; otherwise the model goes
 * to the presenter's brokerConfirmation.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.OutboundConfirmationContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.presenter.OutboundConfirmationPresenter;
import com.obverex.dlexchange.view.base.BaseActivity;

/**
 * 出库确认 (broker): records the truck that leaves with the goods of an outbound request; the
 * presenter closes the screen on success.
 */
public class OutboundConfirmationActivity extends BaseActivity<OutboundConfirmationContract.Presenter> implements OutboundConfirmationContract.View {

    private static final String DATA = "data";

    /**
     * Set in initView and used by every confirm tap.
     */
    private OuthouseConfirmHolder mConfirmHolder;

    public static void start(Context context, OuthouseRequestModel data) {
        Intent starter = new Intent(context, OutboundConfirmationActivity.class);
        // The model travels as a Parcelable extra and is read back in initView with
        // getParcelableParam under the same key.
        starter.putExtra(DATA, data);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new OutboundConfirmationPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_outhouse_confirmation;
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("出库确认");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The decor view is the window's root, so the holder can reach any view of this layout
        // from it.
        mConfirmHolder = new OuthouseConfirmHolder(getWindow().getDecorView(),
                (OuthouseRequestModel) getParcelableParam(DATA));
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        OuthouseRequestConfirmModel model = mConfirmHolder.buildConfirmModel();
        // A null model means the vehicle data is incomplete, as the toast says. The presenter is
        // called only with a built model.
        if (model == null) {
            showToast("请填写完整的车辆信息");
        } else {
            mPresenter.brokerConfirmation(model);
        }
    }
}
