/*
 * Pairs a MyInnovativeBiddingBean with a ranking list, both defaulting to new empty instances.
 */
package com.obverex.dlexchange.bean

data class InnovativeBiddingBean(
    var my: MyInnovativeBiddingBean = MyInnovativeBiddingBean(),
    var rankingList: MutableList<RankingList> = mutableListOf(),
)
