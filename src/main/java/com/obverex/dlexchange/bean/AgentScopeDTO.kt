/*
 * Department name paired with its scope strings; scope starts empty but may be set to null.
 */
package com.obverex.dlexchange.bean

data class AgentScopeDTO(
    var deptName: String = "",
    var scope: List<String>? = arrayListOf()
)
