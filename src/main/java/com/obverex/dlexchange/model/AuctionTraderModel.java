/*
 * Gson-mapped holder that reads a response's depotNum and biddingPosters objects into
 * DepotNumModel and BiddingPostersModel.
 */
package com.obverex.dlexchange.model;

import com.google.gson.annotations.SerializedName;

public class AuctionTraderModel {

    @SerializedName("depotNum")
    public DepotNumModel depotNumModel;
    @SerializedName("biddingPosters")
    public BiddingPostersModel biddingPostersModel;
}
