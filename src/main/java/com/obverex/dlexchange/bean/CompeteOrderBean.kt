/*
 * Holds one order record's text, price, deposit and fee fields and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the 31 properties in declaration order, and the
 * secondary constructor reads them back in that same order, so the two lists must change together.
 * The framework reaches that constructor through the CREATOR companion. Strings and Ints are
 * written directly, BigDecimals go through Java serialization, and the nullable Int carries a
 * presence flag.
 */
package com.obverex.dlexchange.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Every property is a var with a default, so an instance can be built empty and filled in later.
 * The data class equals, hashCode and copy cover all 31 constructor properties. Non-null String
 * defaults matter for parceling, because the reading constructor applies !! to every string it
 * reads.
 */
data class CompeteOrderBean(
    var orderId: String = "",
    var orderQuotedid: String = "",
    var grainID: String = "",
    var grainVarietyName: String = "",
    var grainName: String = "",
    var grainVariety: String = "",
    var orderGbgrade: String = "",
    var orderYear: String = "",
    var userID: String = "",
    var userName: String = "",
    var depotName: String = "",
    var orderNumber: BigDecimal = BigDecimal.ZERO,                 //竞价量
    var orderQuotedprice: BigDecimal = BigDecimal.ZERO,           //挂牌底价
    var depositAddprice: BigDecimal? = null,                        //指定品种保证金
    var grainTypeDepositAddprice:BigDecimal? = null,                 //基础品种保证金
    var grainVarietyDepositAddprice:BigDecimal? = null,              //基础质构保证金
    var latestQuotation: BigDecimal = BigDecimal.ZERO,        //最新报价
    var optional: String = "",                                     //手续费（元/吨）按照保留6位小数翻译
    var auctionFlag: Boolean = false,                                 //true 是可竞价 false 不可竞价
    var orderEnddate: String = "",                                 //挂牌结束日期
    var multiply: String = "",                                     //加价幅度
    var subtract: String = "",                                     //保底价
    var orderTradmarket: Int? = null,                                 //所属专场
    var countDown: String = "",
    var endCountDownTime: String = "",
    var isChoose: String = "",                                      //是否允许选择品质
    var orderSpecial: Int = 1,                                       //是否是特殊商品 1 否 2 是
    var orderSpecialTradtime: String = "",                         //实际交易时间
    var orderSerfee: BigDecimal = BigDecimal.ZERO,                //手续费
    var orderSerfeeStr: String = "",                               //手续费按照3位小数展示
    var apartMaxprice: String = ""                                 //每日最高限价
) : Parcelable {
    // Reads the fields in exactly the order writeToParcel writes them; a mismatch shifts every
    // later read onto the wrong value. Each readString()!! throws if a null string was written,
    // and the non-null BigDecimal casts fail the same way. Slot 22 consumes one Int, or two when
    // the first one is nonzero.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,                                              //0
        parcel.readString()!!,                                              //1      挂牌ID
        parcel.readString()!!,                                              //2
        parcel.readString()!!,                                              //3
        parcel.readString()!!,                                              //4
        parcel.readString()!!,                                              //5
        parcel.readString()!!,                                              //6
        parcel.readString()!!,                                              //7
        parcel.readString()!!,                                              //8
        parcel.readString()!!,                                              //9
        parcel.readString()!!,                                              //10       出卖粮库点
        parcel.readSerializable() as BigDecimal,                        //11    竞价量
        parcel.readSerializable() as BigDecimal,                        //12    挂牌底价
        parcel.readSerializable() as BigDecimal?,                        //13    指定品种保证金
        parcel.readSerializable() as BigDecimal?,                       //14    基础品种保证金
        parcel.readSerializable() as BigDecimal?,                       //15    基础质构保证金
        parcel.readSerializable() as BigDecimal,                       //16    最新报价
        parcel.readString()!!,                                              //17    手续费 （元／吨）
        parcel.readInt() != 0,                                            //18    0:不能竞价
        parcel.readString()!!,                                       //19    挂牌结束日期
        parcel.readString()!!,                                              //20    加价幅度
        parcel.readString()!!,                                              //21    保底价
        if (parcel.readInt() != 0) parcel.readInt() else null,            //22    所属专场
        parcel.readString()!!,                                              //23    结束的倒计时
        parcel.readString()!!,                                              //24    结束时间
        parcel.readString()!!,                                              //25    该品种是否允许选择品质
        parcel.readInt(),                                                 //26    是否特殊品种  1 否 2 是
        parcel.readString()!!,                                              //27    实际交易日期（倒计时）
        parcel.readSerializable() as BigDecimal,                       //28    手续费
        parcel.readString()!!,                                              //29    手续费 带元／吨的
        parcel.readString()!!                                               //30    最高限额
    )

    // Writes the properties in constructor order and ignores flags. The three nullable deposit
    // BigDecimals may be written as null, because readSerializable returns null for them and the
    // reader casts them to BigDecimal?.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(orderQuotedid)
        dest.writeString(grainID)
        dest.writeString(grainVarietyName)
        dest.writeString(grainName)
        dest.writeString(grainVariety)
        dest.writeString(orderGbgrade)
        dest.writeString(orderYear)
        dest.writeString(userID)
        dest.writeString(userName)
        dest.writeString(depotName)
        dest.writeSerializable(orderNumber)
        dest.writeSerializable(orderQuotedprice)
        dest.writeSerializable(depositAddprice)
        dest.writeSerializable(grainTypeDepositAddprice)
        dest.writeSerializable(grainVarietyDepositAddprice)
        dest.writeSerializable(latestQuotation)
        dest.writeString(optional)
        // The Boolean is stored as an Int, with true as 1 and false as 0; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (auctionFlag) 1 else 0)
        dest.writeString(orderEnddate)
        dest.writeString(multiply)
        dest.writeString(subtract)
        // presence flag, then the value if present
        val orderTradmarket = orderTradmarket
        // For example, 3 is written as the pair 1, 3, while null is written as a lone 0. This is
        // why the reader checks the first Int before it reads a second.
        if (orderTradmarket != null) {
            dest.writeInt(1)
            dest.writeInt(orderTradmarket)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(countDown)
        dest.writeString(endCountDownTime)
        dest.writeString(isChoose)
        // This is written as a plain Int with no presence flag, since orderSpecial is non-null.
        dest.writeInt(orderSpecial)
        dest.writeString(orderSpecialTradtime)
        dest.writeSerializable(orderSerfee)
        dest.writeString(orderSerfeeStr)
        dest.writeString(apartMaxprice)
    }




    // Returns 0 because no special objects, such as file descriptors, are flattened into the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }


    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when it unparcels this class.
    companion object CREATOR : Parcelable.Creator<CompeteOrderBean> {
        override fun createFromParcel(parcel: Parcel): CompeteOrderBean {
            return CompeteOrderBean(parcel)
        }
        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CompeteOrderBean?> {
            return arrayOfNulls<CompeteOrderBean?>(size)
        }
    }
}
