/*
 * Mirror of AgentScopeBean, whose list holds AgentScopeBean children in turn.
 */
package com.obverex.dlexchange.bean

data class AgentScopeListBean(
    var name: String = "",//品种名称
    var list: List<AgentScopeBean>? = null,
    var stringList: List<String> = arrayListOf()
)
