/*
 * Groups a depot order with its depot, user agent and outbound order, all nullable, plus buy and
 * sell agent lists starting empty.
 */
package com.obverex.dlexchange.bean

data class AgentCDDetail (
    var depotOrder: AgentDepotOrder? = null,
    var depot: AgentDepot? = null,
    var userAgent: AgentuserAgent? = null,
    var buyExcuteAgentList: MutableList<AgentuserAgent> = mutableListOf(),
    var sellExcuteAgentList: MutableList<AgentuserAgent> = mutableListOf(),
    var orderOut: AgentOrderOut? = null
)
