/*
 * Holds one listed instrument's identity, trading currency and target, tick definitions and two
 * selection flags, and carries them between Android components as a Parcelable. writeToParcel
 * writes fields in a fixed order, and the Parcel constructor reads them back in that same order.
 * Booleans travel as single bytes, and the nested InstrumentOptionalModel goes through its own
 * Parcelable implementation. Equality and hashing look only at instrumentId, tradingCurrency and
 * tradingTarget. Two objects with the same identity but different names, flags or quotes therefore
 * count as the same key in sets, maps and list lookups.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上市合约
 */
public class InstrumentModel implements Parcelable {


    public String instrumentId; //合约ID
    public String instrumentName;
    public String tradingCurrency; //交易货币
    public String tradingTarget;  // 交易标的
    public double priceDivider; //最小变动价位定义
    public double volumeDivider; //最小变动量定义
    public double openVolumeTick; //建仓单位
    public TCDefinitionModel tcDefinitionModel = new TCDefinitionModel(); //TC模式下，甲方乙方在互动中扮演的角色
    public boolean isSelfChoose; //是否选择，默认false
    public boolean isCheck; //是否选择

    public InstrumentOptionalModel instrumentOptionalModel = new InstrumentOptionalModel();

    public InstrumentModel() {
    }

    /**
     * The reads match the writes in writeToParcel position by position. Adding or reordering a
     * field means changing both methods together; otherwise every later read picks up the wrong
     * value.
     */
    protected InstrumentModel(Parcel in) {
        instrumentId = in.readString();
        instrumentName = in.readString();
        tradingCurrency = in.readString();
        tradingTarget = in.readString();
        priceDivider = in.readDouble();
        volumeDivider = in.readDouble();
        openVolumeTick = in.readDouble();
        // Any nonzero byte restores true, which matches the 1 or 0 that writeToParcel stores for
        // each flag.
        isSelfChoose = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        // Passing InstrumentOptionalModel's class loader lets the Parcel find that class's CREATOR
        // when it rebuilds the nested object.
        instrumentOptionalModel = in.readParcelable(InstrumentOptionalModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof InstrumentModel) {
            InstrumentModel that = (InstrumentModel) o;
            // The currency and target are compared null-safely, but instrumentId is compared
            // directly. Example: two instances with instrumentId "A", equal currencies and both
            // targets null are equal, even if instrumentName, isCheck or the optional model
            // differ.
            return instrumentId.equals(that.instrumentId) && (tradingCurrency != null ? tradingCurrency.equals(that.tradingCurrency) : that.tradingCurrency == null) && (tradingTarget != null ? tradingTarget.equals(that.tradingTarget) : that.tradingTarget == null);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals by combining the same three fields with the multiply-by-31 scheme, where
        // a null currency or target adds 0. Objects that are equal therefore produce equal hashes.
        int result = instrumentId.hashCode();
        result = 31 * result + (tradingCurrency != null ? tradingCurrency.hashCode() : 0);
        result = 31 * result + (tradingTarget != null ? tradingTarget.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instrumentId);
        dest.writeString(this.instrumentName);
        dest.writeString(this.tradingCurrency);
        dest.writeString(this.tradingTarget);
        dest.writeDouble(this.priceDivider);
        dest.writeDouble(this.volumeDivider);
        dest.writeDouble(this.openVolumeTick);
        dest.writeByte(this.isSelfChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.instrumentOptionalModel, flags);
    }

    /**
     * Android's Parcel uses this static CREATOR to rebuild single instances and typed arrays of
     * this class.
     */
    public static final Creator<InstrumentModel> CREATOR = new Creator<InstrumentModel>() {
        @Override
        public InstrumentModel createFromParcel(Parcel source) {
            return new InstrumentModel(source);
        }

        @Override
        public InstrumentModel[] newArray(int size) {
            return new InstrumentModel[size];
        }
    };

    @Override
    public String toString() {
        return "InstrumentModel{" +
                "instrumentId='" + instrumentId + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", tradingCurrency='" + tradingCurrency + '\'' +
                ", tradingTarget='" + tradingTarget + '\'' +
                ", priceDivider=" + priceDivider +
                ", volumeDivider=" + volumeDivider +
                ", openVolumeTick=" + openVolumeTick +
                ", isSelfChoose=" + isSelfChoose +
                ", isCheck=" + isCheck +
                ", instrumentOptionalModel=" + instrumentOptionalModel +
                '}';
    }
}
