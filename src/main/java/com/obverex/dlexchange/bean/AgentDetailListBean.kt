/*
 * Holds one person's details as mutable fields with non-null defaults, so a no-argument instance
 * has empty strings, zero and an empty area list; AgentManagementBena collects these in
 * agentDetailList.
 */
package com.obverex.dlexchange.bean

/**
 * Only scopeIDList can be null, since its default is null and its elements are untyped.
 */
data class AgentDetailListBean(

        var userName: String = "",
        var userID: String = "",
        var userEmail: String = "",
        var userCardid: String = "",
        var userPhone: String = "",
        var userFixed: String = "",
        var userCardimg: String = "",
        var userCardbackimg: String = "",
        var userPhoto: String = "",
        var userAccount: String = "",
        var positionType: String = "",
        var levelType: Int = 0,
        var department: String = "",

        var scopeIDList: List<Any>? = null,
        var agentAreaDTO: List<DepartmentBean> = mutableListOf()
)
