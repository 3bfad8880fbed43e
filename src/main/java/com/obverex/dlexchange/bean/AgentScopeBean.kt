/*
 * Tree node that nests alternately with AgentScopeListBean; a null list ends the branch.
 */
package com.obverex.dlexchange.bean

data class AgentScopeBean(
    var name: String = "",//品种名称
    var list: List<AgentScopeListBean>? = null,
    var stringList: List<String> = arrayListOf()
)
