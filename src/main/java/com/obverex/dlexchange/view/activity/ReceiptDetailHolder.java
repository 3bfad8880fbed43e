/*
 * Holds the eight read-only receipt rows of the detail layout. The constructor binds them from the
 * given root view and sets their titles, and setReceipt fills their values from a DepotNumModel.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.DepotNumModel;

/**
 * The receipt rows of activity_receipt_detail, shared by the receipt detail, logoff and listing
 * screens.
 */
class ReceiptDetailHolder {
    @BindView(R.id.si_receipt_origin_voucher)
    SingleItem siOriginVoucher;
    @BindView(R.id.si_receipt_product)
    SingleItem siProduct;
    @BindView(R.id.si_receipt_instrument)
    SingleItem siInstrument;
    @BindView(R.id.si_receipt_year)
    SingleItem siYear;
    @BindView(R.id.si_receipt_level)
    SingleItem siLevel;
    @BindView(R.id.si_receipt_volume)
    SingleItem siVolume;
    @BindView(R.id.si_receipt_house)
    SingleItem siHouse;
    @BindView(R.id.si_receipt_status)
    SingleItem siStatus;

    /**
     * The view must contain every bound id, since these bindings are required and the bind fails
     * if one is missing.
     */
    ReceiptDetailHolder(View view) {
        ButterKnife.bind(this, view);
        siOriginVoucher.setTitle("原始仓单号");
        siProduct.setTitle("品名");
        siInstrument.setTitle("品种");
        siYear.setTitle("年份");
        siLevel.setTitle("等级");
        siVolume.setTitle("数量");
        siHouse.setTitle("仓库");
        siStatus.setTitle("状态");
    }

    /**
     * Can be called again with a new model; each call overwrites all eight values.
     */
    void setReceipt(DepotNumModel data) {
        siOriginVoucher.setSubTitle(data.getOriginVoucherID());
        siProduct.setSubTitle(data.getProductName());
        siInstrument.setSubTitle(data.getInstrumentName());
        siYear.setSubTitle(data.getParticularYear());
        siLevel.setSubTitle(data.getSampleLevel());
        // Volume gets the ton unit appended: a volume of 30 shows as 30吨.
        siVolume.setSubTitle(data.getVolume() + "吨");
        siHouse.setSubTitle(data.getHouseName());
        siStatus.setSubTitle(data.getDepotNumStatus());
    }
}
