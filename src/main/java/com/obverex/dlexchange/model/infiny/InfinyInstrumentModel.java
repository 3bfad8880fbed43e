/*
 * Holds one tradable contract's static description (exchange, product and contract codes,
 * multipliers, tick size, option terms) plus a nested quote object, and moves them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must stay in step: both
 * walk the same seventeen plain fields in the same order and end with the nested quote, so adding
 * or moving a field means changing both. Equality and hashing rest on the exchange and contract
 * codes alone, so copies with different quotes or flags still match in sets and lists.
 */
package com.obverex.dlexchange.model.infiny;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 仪器
 */

public class InfinyInstrumentModel implements Parcelable {

    /**
     * 交易所编码
     */
    public String  exchangeId;

    /**
     * 商品代码
     */
    public String productId;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 合约代码
     */
    public String instrumentId;

    /**
     * 合约名称
     */
    public String instrumentName;

    /**
     * 前结算金额
     */
    public double  preSettlementPrice;

    /**
     * 合约乘数
     */
    public int     volumeMultiple;

    /**
     * 最小变动单位
     */
    public double  priceTick;

    /**
     * 标的合约代码
     */
    public String underlyingInstrId;

    /**
     * 标的合约乘数
     */
    public int     underlyingMultiple;

    /**
     * 执行价
     */
    public double  strikePrice;

    /**
     * 期权类型
     */
    public String  optionsType;

    /**
     * 品种类型
     */
    public String  productClass;

    /**
     * 期权行权方式
     */
    public String  optionsMode;

    /**
     * 自选
     */
    public boolean isSelfChoose;
    /**
     * 币种
     */
    public  String currency;

    /**
     * Carried through the parcel as one byte and shown by toString, but it takes no part in equals
     * or hashCode.
     */
    public boolean isCheck;

    /**
     * Quote data for this contract; the no-argument constructor starts it as an empty object,
     * while an unparcelled instance takes whatever the parcel held, which may be null.
     */
    public InfinyInstrumentOptionalModel instrumentOptionalModel;

    public InfinyInstrumentModel() {
        instrumentOptionalModel = new InfinyInstrumentOptionalModel();
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; a Parcel stores no field names,
     * so each read must match the write at the same position or later values come back shifted
     * into the wrong fields.
     */
    protected InfinyInstrumentModel(Parcel in) {
        // Replaced by the readParcelable at the end of this constructor; it only gives the field a
        // value while the plain fields are read.
        instrumentOptionalModel = new InfinyInstrumentOptionalModel();
        exchangeId = in.readString();
        productId = in.readString();
        productName = in.readString();
        instrumentId = in.readString();
        instrumentName = in.readString();
        preSettlementPrice = in.readDouble();
        volumeMultiple = in.readInt();
        priceTick = in.readDouble();
        underlyingInstrId = in.readString();
        underlyingMultiple = in.readInt();
        strikePrice = in.readDouble();
        optionsType = in.readString();
        productClass = in.readString();
        optionsMode = in.readString();
        // Booleans travel as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        isSelfChoose = in.readByte() != 0;
        currency = in.readString();
        isCheck = in.readByte() != 0;
        // Read last because writeToParcel writes the nested quote last; the class loader is passed
        // so that class's CREATOR can be found.
        instrumentOptionalModel = in.readParcelable(InfinyInstrumentOptionalModel.class.getClassLoader());
    }

    /**
     * Two instruments are equal when exchangeId and instrumentId match, with null equal to null;
     * for example, two copies of one contract that differ only in name, price or isSelfChoose
     * compare equal, so list lookups find a contract by its codes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        InfinyInstrumentModel that = (InfinyInstrumentModel) o;
        return Objects.equals(exchangeId, that.exchangeId) &&
                Objects.equals(instrumentId, that.instrumentId);
    }

    /**
     * Hashes the same two fields that equals compares, so equal instruments land in the same
     * HashMap or HashSet bucket; change both methods together.
     */
    @Override
    public int hashCode() {
        return Objects.hash(exchangeId, instrumentId);
    }

    /**
     * Used by Android to rebuild instances and arrays of this type from a parcel, delegating to
     * the Parcel constructor.
     */
    public static final Creator<InfinyInstrumentModel> CREATOR = new Creator<InfinyInstrumentModel>() {
        @Override
        public InfinyInstrumentModel createFromParcel(Parcel in) {
            return new InfinyInstrumentModel(in);
        }

        @Override
        public InfinyInstrumentModel[] newArray(int size) {
            return new InfinyInstrumentModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exchangeId);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(instrumentId);
        dest.writeString(instrumentName);
        dest.writeDouble(preSettlementPrice);
        dest.writeInt(volumeMultiple);
        dest.writeDouble(priceTick);
        dest.writeString(underlyingInstrId);
        dest.writeInt(underlyingMultiple);
        dest.writeDouble(strikePrice);
        dest.writeString(optionsType);
        dest.writeString(productClass);
        dest.writeString(optionsMode);
        dest.writeByte((byte) (isSelfChoose ? 1 : 0));
        dest.writeString(currency);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        // writeParcelable also stores the nested object's class name, which readParcelable needs;
        // a null quote is written and read back as null.
        dest.writeParcelable(instrumentOptionalModel, flags);
    }

    /**
     * Debug text listing every field plus the nested quote's own multi-line toString; the label
     * reads InstrumentModel rather than the class name.
     */
    @Override
    public String toString() {
        return "InstrumentModel{" +
                "exchangeId='" + exchangeId + '\'' +
                ", productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", instrumentId='" + instrumentId + '\'' +
                ", instrumentName='" + instrumentName + '\'' +
                ", preSettlementPrice=" + preSettlementPrice +
                ", volumeMultiple=" + volumeMultiple +
                ", priceTick=" + priceTick +
                ", underlyingInstrId='" + underlyingInstrId + '\'' +
                ", underlyingMultiple=" + underlyingMultiple +
                ", strikePrice=" + strikePrice +
                ", optionsType='" + optionsType + '\'' +
                ", productClass='" + productClass + '\'' +
                ", optionsMode='" + optionsMode + '\'' +
                ", isSelfChoose=" + isSelfChoose +
                ", currency='" + currency + '\'' +
                ", isCheck=" + isCheck +
                ", instrumentOptionalModel=" + instrumentOptionalModel +
                '}';
    }
}
