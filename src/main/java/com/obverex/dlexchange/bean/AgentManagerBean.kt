/*
 * Mutable holder for one manager's department and contact details; every field defaults to an
 * empty string.
 */
package com.obverex.dlexchange.bean

data class AgentManagerBean (
    var userID: String = "",
    var departmentID: String = "",//上流ID
    var departmentName: String = "",//上流名称
    var managerName: String = "",//联系人
    var managerPhone: String = "",//电话
    var managerEmail: String = "",//邮箱
    var departmentAdress: String = ""//地址
)
