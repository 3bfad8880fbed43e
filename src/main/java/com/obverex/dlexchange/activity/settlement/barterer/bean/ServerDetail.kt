/*
 * Bundles an OrderOutInfor, a TotalMoneyDetail and a TypeMonetListDetail list, each defaulted, so
 * no-argument construction works.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

data class ServerDetail(var orderOutInfo: OrderOutInfor =OrderOutInfor(),
                        var totalMoneyDetail: TotalMoneyDetail = TotalMoneyDetail(),
                        var typeMoneyList: MutableList<TypeMonetListDetail> =ArrayList()
)
