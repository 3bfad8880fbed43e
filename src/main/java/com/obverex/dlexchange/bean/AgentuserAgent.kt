/*
 * Mutable holder for an agent's identity, contact and card-image strings, each defaulting to
 * empty.
 */
package com.obverex.dlexchange.bean

data class AgentuserAgent(
    var agentID: String = "",
    var agentName: String = "",
    var agentNum: String = "",
    var agentPhone: String = "",
    var agentPhoto: String = "",
    var cardImg: String = "",
    var backCardImg: String = "",
    var agentCardID: String = "",
    var agentScope: List<AgentScopeDTO>? = null
)
