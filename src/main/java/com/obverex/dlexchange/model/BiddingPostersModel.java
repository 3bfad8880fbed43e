/*
 * Listing record with public fields, shown as a SmartTable whose columns are the @SmartColumn
 * fields, and passed between Android components as a Parcelable. Some columns hold text where the
 * raw value is numeric or a code. convertVolumeString and convertDeputeString turn volume and
 * deputePrice into strings that are blank for zero, and convertProtocolMethod replaces the
 * protocol code with its display name. None of the three is called from this class, so a table
 * built without calling them shows those fields as they were set. writeToParcel and the Parcel
 * constructor share one field order that differs from the declaration order.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;
import com.obverex.dlexchange.AppConstant;

@SmartTable
public class BiddingPostersModel implements Parcelable {

    /**
     * Boxed Long so that a missing id stays null. It is parceled with writeValue and readValue,
     * which carry the null.
     */
    public Long id;

    /**
     * Parceled as a byte: 1 for true, 0 for false.
     */
    public boolean isSelfChoose;
    public String deputeID;
    public String depotID;//交割库ID
    public String instrumentID; //品种ID
    public String clientID;
    public String brokerID;
    public String brokerName;
    /**
     * Columns are ordered by their ids, 1 to 12, and postersID is the only one marked fixed.
     */
    @SmartColumn(id = 1, name = "挂单号", fixed = true)
    public String postersID;
    @SmartColumn(id = 2, name = "年份")
    public String particularYear;
    @SmartColumn(id = 3, name = "协议类型")
    public String protocolMethod;
    @SmartColumn(id = 4, name = "商品")
    public String instrumentName;//品种名称
    @SmartColumn(id = 5, name = "扦样等级")
    public String sampleLevel = "";
    @SmartColumn(id = 6, name = "交割库")
    public String houseName;//仓库名称
    /**
     * Display text for volume, filled by convertVolumeString. The numeric volume below is not a
     * column.
     */
    @SmartColumn(id = 7, name = "出售数量(吨)")
    public String volumeString = "";
    public double volume;//出售数量
    @SmartColumn(id = 8, name = "剩余数量(吨)")
    public double remainingVolume;//剩余数量
    /**
     * Display text for deputePrice, filled by convertDeputeString.
     */
    @SmartColumn(id = 9, name = "挂牌价(元)")
    public String deputePriceString = "";
    public double deputePrice;//挂牌价
    @SmartColumn(id = 10, name = "前一日涨跌")
    public double posterFee;//前一日涨跌
    @SmartColumn(id = 11, name = "开始交易日")
    public String startTradeDate;
    @SmartColumn(id = 12, name = "最后交易日")
    public String lastTradeDate;
    public String productID;
    public String productName;//商品规格
    public String houseID; //交割库ID
    public double forzenVolume;//冻结数量
    public String delivUnit; //交割单位
    public String productUnit;//商品单位
    public String lastExpireDate;
    public String lastPayDate;
    public String lastOutStockDate;
    public String isAllowedOffer;
    public String postersType;
    public String postersStatus;
    public double shortOverflow;
    /**
     * Read by convertProtocolMethod only when protocolMethod is null or empty.
     */
    public String postersMarketType; //市场类型： J 竞价 ，C 创新竞价
    public String createDate; //挂牌日期
    public String createTime;
    public String aduitID;
    public String aduitDate;
    public String aduitTime;
    public String saleAduitDate;
    public String saleAduitTime;
    public String remark;
    public double posterUseMargin;
    public double posterPerformanceMargin;
    public double minimumSellingPrice;
    public double minimumVolume;
    public String tradeDate;
    public double privace;//竞买价格
    public String verificationCode;
    public String foodGraded;
    public String inventoryFilePath; //库存文件路径
    public long theRemainingTime;

    public BiddingPostersModel() {
    }

    protected BiddingPostersModel(Parcel in) {
        // Reads the fields in exactly the order writeToParcel writes them. volume comes after
        // houseID and deputePrice after productUnit, not next to their string forms. Moving a
        // field on only one side would shift every later value.
        id = (Long) in.readValue(Long.class.getClassLoader());
        isSelfChoose = in.readByte() != 0;
        deputeID = in.readString();
        depotID = in.readString();
        instrumentID = in.readString();
        clientID = in.readString();
        brokerID = in.readString();
        brokerName = in.readString();
        postersID = in.readString();
        particularYear = in.readString();
        protocolMethod = in.readString();
        instrumentName = in.readString();
        sampleLevel = in.readString();
        houseName = in.readString();
        volumeString = in.readString();
        remainingVolume = in.readDouble();
        deputePriceString = in.readString();
        posterFee = in.readDouble();
        startTradeDate = in.readString();
        lastTradeDate = in.readString();
        productID = in.readString();
        productName = in.readString();
        houseID = in.readString();
        volume = in.readDouble();
        forzenVolume = in.readDouble();
        delivUnit = in.readString();
        productUnit = in.readString();
        deputePrice = in.readDouble();
        lastExpireDate = in.readString();
        lastPayDate = in.readString();
        lastOutStockDate = in.readString();
        isAllowedOffer = in.readString();
        postersType = in.readString();
        postersStatus = in.readString();
        shortOverflow = in.readDouble();
        postersMarketType = in.readString();
        createDate = in.readString();
        createTime = in.readString();
        aduitID = in.readString();
        aduitDate = in.readString();
        aduitTime = in.readString();
        saleAduitDate = in.readString();
        saleAduitTime = in.readString();
        remark = in.readString();
        posterUseMargin = in.readDouble();
        posterPerformanceMargin = in.readDouble();
        minimumSellingPrice = in.readDouble();
        minimumVolume = in.readDouble();
        tradeDate = in.readString();
        privace = in.readDouble();
        verificationCode = in.readString();
        foodGraded = in.readString();
        inventoryFilePath = in.readString();
        theRemainingTime = in.readLong();
    }

    /**
     * Overwrites the code with its display name in place. A second call therefore sees a name
     * instead of a code and, unless that name equals the LF, SF or DX key, turns it into
     * PROTOCOL_JJ's name.
     */
    public void convertProtocolMethod() {

        // Example: a code equal to PROTOCOL_SF's key becomes PROTOCOL_SF's name. Any other
        // non-empty code that matches none of LF, SF or DX becomes PROTOCOL_JJ's name.
        if (null != protocolMethod && !"".equals(protocolMethod)) {
            //添加"协议类型"
            if (protocolMethod.equals(AppConstant.ProtocolMethodType.PROTOCOL_LF.getKey())) {
                protocolMethod = AppConstant.ProtocolMethodType.PROTOCOL_LF.getName();
            } else if (protocolMethod.equals(AppConstant.ProtocolMethodType.PROTOCOL_SF.getKey())) {
                protocolMethod = AppConstant.ProtocolMethodType.PROTOCOL_SF.getName();
            } else if (protocolMethod.equals(AppConstant.ProtocolMethodType.PROTOCOL_DX.getKey())) {
                protocolMethod = AppConstant.ProtocolMethodType.PROTOCOL_DX.getName();
            } else {
                protocolMethod = AppConstant.ProtocolMethodType.PROTOCOL_JJ.getName();
            }
        } else {
            // With no code, the market type decides: C gives 创新竞价 and J gives 竞价交易. Any other type
            // leaves protocolMethod null or empty.
            if ("C".equals(postersMarketType)) {
                protocolMethod = "创新竞价";
            } else if ("J".equals(postersMarketType)) {
                protocolMethod = "竞价交易";
            }
        }
    }

    /**
     * Zero becomes an empty string; otherwise String.valueOf is used, so 100 becomes "100.0" and
     * 12.5 becomes "12.5".
     */
    public void convertVolumeString() {
        if (volume == 0) {
            volumeString = "";
        } else {
            volumeString = String.valueOf(volume);
        }
    }

    /**
     * Same rule for the price: 0 gives "" and 2650 gives "2650.0".
     */
    public void convertDeputeString() {
        if (deputePrice == 0) {
            deputePriceString = "";
        } else {
            deputePriceString = String.valueOf(deputePrice);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, which lets a null id round-trip. Every later
        // write must stay in step with the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeByte(this.isSelfChoose ? (byte) 1 : (byte) 0);
        dest.writeString(this.deputeID);
        dest.writeString(this.depotID);
        dest.writeString(this.instrumentID);
        dest.writeString(this.clientID);
        dest.writeString(this.brokerID);
        dest.writeString(this.brokerName);
        dest.writeString(this.postersID);
        dest.writeString(this.particularYear);
        dest.writeString(this.protocolMethod);
        dest.writeString(this.instrumentName);
        dest.writeString(this.sampleLevel);
        dest.writeString(this.houseName);
        dest.writeString(this.volumeString);
        dest.writeDouble(this.remainingVolume);
        dest.writeString(this.deputePriceString);
        dest.writeDouble(this.posterFee);
        dest.writeString(this.startTradeDate);
        dest.writeString(this.lastTradeDate);
        dest.writeString(this.productID);
        dest.writeString(this.productName);
        dest.writeString(this.houseID);
        dest.writeDouble(this.volume);
        dest.writeDouble(this.forzenVolume);
        dest.writeString(this.delivUnit);
        dest.writeString(this.productUnit);
        dest.writeDouble(this.deputePrice);
        dest.writeString(this.lastExpireDate);
        dest.writeString(this.lastPayDate);
        dest.writeString(this.lastOutStockDate);
        dest.writeString(this.isAllowedOffer);
        dest.writeString(this.postersType);
        dest.writeString(this.postersStatus);
        dest.writeDouble(this.shortOverflow);
        dest.writeString(this.postersMarketType);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.aduitID);
        dest.writeString(this.aduitDate);
        dest.writeString(this.aduitTime);
        dest.writeString(this.saleAduitDate);
        dest.writeString(this.saleAduitTime);
        dest.writeString(this.remark);
        dest.writeDouble(this.posterUseMargin);
        dest.writeDouble(this.posterPerformanceMargin);
        dest.writeDouble(this.minimumSellingPrice);
        dest.writeDouble(this.minimumVolume);
        dest.writeString(this.tradeDate);
        dest.writeDouble(this.privace);
        dest.writeString(this.verificationCode);
        dest.writeString(this.foodGraded);
        dest.writeString(this.inventoryFilePath);
        dest.writeLong(this.theRemainingTime);
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Creator<BiddingPostersModel> CREATOR = new Creator<BiddingPostersModel>() {
        @Override
        public BiddingPostersModel createFromParcel(Parcel source) {
            return new BiddingPostersModel(source);
        }

        @Override
        public BiddingPostersModel[] newArray(int size) {
            return new BiddingPostersModel[size];
        }
    };
}
