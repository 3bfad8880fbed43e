/*
 * Per-currency funds record that Gson fills and Android can parcel, identified by its currency
 * alone. equals and hashCode look only at currency. The exchange-rate helper is left out of both
 * JSON and the Parcel, and toString prints every field, including that helper.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 资金类
 */
public class CapitalModel implements Parcelable {
    /**
     * Starts as an empty string, not null. equals and hashCode use this value alone.
     */
    public String currency = "";//币种
    /**
     * Accepts either "useAble" or "useable" as the JSON key when reading; Gson writes it as
     * "useAble".
     */
    @SerializedName(value = "useAble", alternate = "useable")
    public String useAble;//可用金额

    public String frozenMargin; //冻结保证金
    public String balance;
    public String available; //可用

    public String frozenMoney; //冻结金额

    public String btcCount;
    public String cnyCount;

    /**
     * transient keeps Gson from reading or writing this field, and it is not parceled either.
     * After either kind of read, the field initializer gives it a fresh ExchangeRateModel.
     */
    public transient ExchangeRateModel exchangeRateModel = new ExchangeRateModel();

    public boolean ifTotal; //true 为合计

    public CapitalModel() {
    }

    /**
     * The order must match writeToParcel. ifTotal comes last as a byte, and any nonzero value
     * reads as true.
     */
    protected CapitalModel(Parcel in) {
        currency = in.readString();
        useAble = in.readString();
        frozenMargin = in.readString();
        balance = in.readString();
        available = in.readString();
        frozenMoney = in.readString();
        btcCount = in.readString();
        cnyCount = in.readString();
        ifTotal = in.readByte() != 0;
    }

    public static final Creator<CapitalModel> CREATOR = new Creator<CapitalModel>() {
        @Override
        public CapitalModel createFromParcel(Parcel in) {
            return new CapitalModel(in);
        }

        @Override
        public CapitalModel[] newArray(int size) {
            return new CapitalModel[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CapitalModel)) return false;

        CapitalModel that = (CapitalModel) o;

        // Two models with currency "CNY" are equal even if their balances differ, so a HashSet
        // keeps only one. Two models with null currency are also equal.
        return currency != null ? currency.equals(that.currency) : that.currency == null;

    }

    @Override
    public int hashCode() {
        // A null currency hashes to 0, which agrees with equals treating two null currencies as
        // equal.
        return currency != null ? currency.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.useAble);
        dest.writeString(this.frozenMargin);
        dest.writeString(this.balance);
        dest.writeString(this.available);
        dest.writeString(this.frozenMoney);
        dest.writeString(this.btcCount);
        dest.writeString(this.cnyCount);
        dest.writeByte(this.ifTotal ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CapitalModel{");
        sb.append("currency='").append(currency).append('\'');
        sb.append(", useAble='").append(useAble).append('\'');
        sb.append(", frozenMargin='").append(frozenMargin).append('\'');
        sb.append(", balance='").append(balance).append('\'');
        sb.append(", available='").append(available).append('\'');
        sb.append(", frozenMoney='").append(frozenMoney).append('\'');
        sb.append(", btcCount='").append(btcCount).append('\'');
        sb.append(", cnyCount='").append(cnyCount).append('\'');
        sb.append(", ifTotal=").append(ifTotal);
        sb.append(", exchangeRateModel=").append(exchangeRateModel);
        sb.append('}');
        return sb.toString();
    }
}
