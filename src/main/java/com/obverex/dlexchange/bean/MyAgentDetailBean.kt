/*
 * Bundles an agent's managers, scope entries and detail; every property has a default, so a
 * no-argument instance is possible.
 */
package com.obverex.dlexchange.bean

data class MyAgentDetailBean(

    var agentManagerList: List<AgentManagerBean> = mutableListOf(),
    var agentScopeInfo: List<AgentScopeBean> = mutableListOf(),
    var agentDetail: AgentDetail = AgentDetail()
)
