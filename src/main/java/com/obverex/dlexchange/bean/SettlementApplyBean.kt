package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *结算费用实体(储备库提交交割单数据)
 */
@Parcelize
class SettlementApplyBean(var orderOutnum: String = "",
                          var grainTypeName: String = "",
                          var grainVarietyName: String = "",
                          var orderDealnumber: String = "",
                          var depotName: String = "",
                          var agentServer: String = "",//代理费
                          var outDepotServer: String = "",//出库费
                          var logisticsServer: String = "",//物流费
                          var totalServer: String = ""//总费用
) : Parcelable
