package com.obverex.dlexchange.bean

/*
 * 代理人信息
 * */
data class AgentManagementBena(
        var agentDetailList: List<AgentDetailListBean> = mutableListOf(),
        var excuteAgentList: List<Any>? = null
)
