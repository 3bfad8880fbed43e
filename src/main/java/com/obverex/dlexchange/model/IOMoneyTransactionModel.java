/*
 * Holds one money-in or money-out transaction record as public fields, filled and read directly.
 * The block comment above id notes the expected content of each field, but the class stores values
 * without checking them. For parcelling, writeToParcel writes the fields in declaration order, the
 * protected constructor reads them back in the same order and type, and CREATOR exposes that
 * constructor to the framework.
 */
package com.obverex.dlexchange.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IOMoneyTransactionModel
 *
 * @description: 出入金交易流水
 */

public class IOMoneyTransactionModel implements Parcelable {


    /**
     * id : 32
     * trasactionId : 20181209191911。鉴权时客户端新增
     * traderId : 客户ID
     * bankID : BankCurrency.ID
     * bankCard : 银行卡号
     * traderName: 客户名称 (读)
     * iomoneyType : IomoneyTypeslistltem
     * transactionStat : 流水状态。PendingClear(待清算)/ResultSent(清算结果已发)/Disvisible(打款失败)/drop(取消)
     * transacitonDate : yyyyMMdd
     * createDate : yyyyMMdd
     * createTime : 【Y】（时分秒毫秒）
     * remark : 备注
     * amount : 金额
     * requestID : ReqTransferMoney.RequestID
     * omrequestID : ReqOutMoney.RequestID
     * bankTransId : 银行流水号，鉴权成功后返回（鉴权、出入金信息中存在，优先取出入金）
     * clearDate : 清算日期（从如下带清算剩余查询结果中获取）
     * bankName : string
     * transactInNum : 笔数或空
     * transactInAcc : 入金金额或空
     * transactOutNum : 笔数或空
     * transactOutAcc : 出金金额或空
     */
    public long id;
    public String trasactionId;
    public String traderId;
    public String bankID;
    public String bankCard;
    public String traderName;
    public String iomoneyType;
    public String transactionStat;
    public String transacitonDate;
    public String createDate;
    public String createTime;
    public String remark;
    /**
     * A primitive double, so the stored amount comes back unchanged through the parcel; for
     * example, 0.1 + 0.2 stored as 0.30000000000000004 returns as exactly that value.
     */
    public double amount;
    public String requestID;
    public String omrequestID;
    public String bankTransId;
    public String clearDate;
    public String bankName;
    /**
     * The counts are primitive longs and the amounts primitive doubles, so the empty case noted
     * for them can only appear as 0 here and cannot be told apart from a real zero.
     */
    public long transactInNum;//笔数或空
    public double transactInAcc; //入金金额或空
    public long transactOutNum; //笔数或空
    public double transactOutAcc; //出金金额或空
    /**
     * The four trailing strings, from payAccountNo to errorType, are parcelled after the count and
     * amount values, in this same order.
     */
    public String payAccountNo;
    public String checkFlag;
    public String dealFlag;
    public String errorType;


    /**
     * Leaves id, the counts and the amounts at 0 and every string null.
     */
    public IOMoneyTransactionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each long uses writeLong, each double writeDouble and each string writeString; the
     * constructor must use the matching read call at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.trasactionId);
        dest.writeString(this.traderId);
        dest.writeString(this.bankID);
        dest.writeString(this.bankCard);
        dest.writeString(this.traderName);
        dest.writeString(this.iomoneyType);
        dest.writeString(this.transactionStat);
        dest.writeString(this.transacitonDate);
        dest.writeString(this.createDate);
        dest.writeString(this.createTime);
        dest.writeString(this.remark);
        dest.writeDouble(this.amount);
        dest.writeString(this.requestID);
        dest.writeString(this.omrequestID);
        dest.writeString(this.bankTransId);
        dest.writeString(this.clearDate);
        dest.writeString(this.bankName);
        dest.writeLong(this.transactInNum);
        dest.writeDouble(this.transactInAcc);
        dest.writeLong(this.transactOutNum);
        dest.writeDouble(this.transactOutAcc);
        dest.writeString(this.payAccountNo);
        dest.writeString(this.checkFlag);
        dest.writeString(this.dealFlag);
        dest.writeString(this.errorType);
    }

    /**
     * Mirrors writeToParcel step by step. For example, reading id with readInt instead of readLong
     * would consume only half of the stored long and shift every later read.
     */
    protected IOMoneyTransactionModel(Parcel in) {
        this.id = in.readLong();
        this.trasactionId = in.readString();
        this.traderId = in.readString();
        this.bankID = in.readString();
        this.bankCard = in.readString();
        this.traderName = in.readString();
        this.iomoneyType = in.readString();
        this.transactionStat = in.readString();
        this.transacitonDate = in.readString();
        this.createDate = in.readString();
        this.createTime = in.readString();
        this.remark = in.readString();
        this.amount = in.readDouble();
        this.requestID = in.readString();
        this.omrequestID = in.readString();
        this.bankTransId = in.readString();
        this.clearDate = in.readString();
        this.bankName = in.readString();
        this.transactInNum = in.readLong();
        this.transactInAcc = in.readDouble();
        this.transactOutNum = in.readLong();
        this.transactOutAcc = in.readDouble();
        this.payAccountNo = in.readString();
        this.checkFlag = in.readString();
        this.dealFlag = in.readString();
        this.errorType = in.readString();
    }

    /**
     * createFromParcel delegates to the protected constructor; newArray allocates an array of
     * nulls of the given size.
     */
    public static final Creator<IOMoneyTransactionModel> CREATOR = new Creator<IOMoneyTransactionModel>() {
        @Override
        public IOMoneyTransactionModel createFromParcel(Parcel source) {
            return new IOMoneyTransactionModel(source);
        }

        @Override
        public IOMoneyTransactionModel[] newArray(int size) {
            return new IOMoneyTransactionModel[size];
        }
    };
}
