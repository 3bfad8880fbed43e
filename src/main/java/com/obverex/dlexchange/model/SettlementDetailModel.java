/*
 * Gson fills the two nested models from the JSON keys DepotNum and DeliveryApply, not from the
 * field names.
 */
package com.obverex.dlexchange.model;

import com.google.gson.annotations.SerializedName;

/**
 * 回调监管以及详情的bean
 */
public class SettlementDetailModel {

    @SerializedName("DepotNum")
    public DepotNumModel depotNumModel;

    @SerializedName("DeliveryApply")
    public DeliveryApplyModel deliveryApplyModel;
}
