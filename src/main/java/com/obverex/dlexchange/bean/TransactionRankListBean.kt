package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  交易成绩排行接口 列表bean
 * */
@Parcelize
data class TransactionRankListBean(var rankList: MutableList<TransactionRankBean> = arrayListOf(),
                                   var isShow: String = ""
): Parcelable
