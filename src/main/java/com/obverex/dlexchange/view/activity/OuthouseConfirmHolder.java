/*
 * Binds the request rows and truck inputs inside a given view and fills the read-only rows once,
 * from the request, in the constructor. Later, buildConfirmModel reads the typed truck details and
 * returns a confirm model that also carries the request's keys. Construction must come first,
 * because it both binds the fields and stores the request those keys are copied from.
 */
package com.obverex.dlexchange.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.SingleItem;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;

/**
 * The request rows and the truck form of activity_outhouse_confirmation, shared by the broker's
 * outbound and inbound confirmations.
 */
class OuthouseConfirmHolder {
    @BindView(R.id.si_outhouse_request_id)
    SingleItem siOuthouseRequestId;
    @BindView(R.id.si_outhouse_house)
    SingleItem siOuthouseHouse;
    @BindView(R.id.si_outhouse_instrument)
    SingleItem siOuthouseInstrument;
    @BindView(R.id.si_outhouse_trader)
    SingleItem siOuthouseTrader;
    @BindView(R.id.et_outhouse_plate_number)
    EditText etPlateNumber;
    @BindView(R.id.et_outhouse_driver)
    EditText etDriver;
    @BindView(R.id.et_outhouse_driver_phone)
    EditText etDriverPhone;
    @BindView(R.id.et_outhouse_gross_weight)
    EditText etGrossWeight;
    @BindView(R.id.et_outhouse_net_weight)
    EditText etNetWeight;

    /**
     * Only read, never changed. Its IDs and names are copied into every model that
     * buildConfirmModel returns.
     */
    private final OuthouseRequestModel mData;

    OuthouseConfirmHolder(View view, OuthouseRequestModel data) {
        // Binding must come before the setTitle calls below, which use the bound fields.
        // ButterKnife fails if the view lacks any of the nine required ids.
        ButterKnife.bind(this, view);
        mData = data;
        siOuthouseRequestId.setTitle("出库申请单号");
        siOuthouseRequestId.setSubTitle(data.outhouseRequestID);
        siOuthouseHouse.setTitle("仓库");
        siOuthouseHouse.setSubTitle(data.houseName);
        siOuthouseInstrument.setTitle("品种");
        siOuthouseInstrument.setSubTitle(data.instrumentName);
        siOuthouseTrader.setTitle("货权人");
        siOuthouseTrader.setSubTitle(data.traderName);
    }

    /**
     * The request's keys plus the truck entered; null while a field is empty or a weight is not a number.
     */
    OuthouseRequestConfirmModel buildConfirmModel() {
        // Every entry is trimmed, so a field holding only spaces counts as empty and the method
        // returns null.
        String plateNumber = etPlateNumber.getText().toString().trim();
        String driver = etDriver.getText().toString().trim();
        String driverPhone = etDriverPhone.getText().toString().trim();
        String grossWeight = etGrossWeight.getText().toString().trim();
        String netWeight = etNetWeight.getText().toString().trim();
        // All five fields are checked before a model is created, so no partly filled model can be
        // returned.
        if (plateNumber.isEmpty() || driver.isEmpty() || driverPhone.isEmpty() || grossWeight.isEmpty()
                || netWeight.isEmpty()) {
            return null;
        }
        OuthouseRequestConfirmModel model = new OuthouseRequestConfirmModel();
        model.outhouseRequestID = mData.outhouseRequestID;
        model.houseID = mData.houseID;
        model.productID = mData.productID;
        model.instrumentName = mData.instrumentName;
        model.transportationType = mData.transportationType;
        model.logisticsCompanyID = mData.logisticsCompanyID;
        model.logisticsCompanyName = mData.logisticsCompanyName;
        model.plateNumber = plateNumber;
        model.outhouseDriver = driver;
        model.driverPhone = driverPhone;
        // parseDouble accepts any Java double text: "12.5" gives 12.5 and "1e3" gives 1000.0. Text
        // such as "12 t" throws, and the half-built model is dropped along with the null result.
        try {
            model.grossWeight = Double.parseDouble(grossWeight);
            model.grainTotalNet = Double.parseDouble(netWeight);
        } catch (NumberFormatException e) {
            return null;
        }
        return model;
    }
}
