/*
 * Holds one agent record, every field a non-null string defaulting to empty, and supplies the
 * agent's name as its picker wheel label.
 */
package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

data class SelectAgentBean(
    var agentID:String = "",  //经纪人ID
    var agentName:String = "",  //经纪人名称
    var agentNum:String = "",  //经纪人工号
    var agentSalt:String = "",  //经纪人盐值
    var agentAccount:String = "",  //经纪人账号
    var agentPassword:String = "",  //经纪人登录密码
    var agentManage:String = "",  //经纪人直属经理
    var agentType:String = "",  //经纪人部门类别
    var agentPhone:String = "",  //经纪人联系电话
    var agentFixed:String = "",  //经纪人办公电话
    var agentEmail:String = "",  //经纪人邮箱
    var agentPhoto:String = "",  //经纪人照片
    var agentCardid:String = "",  //经纪人身份证号
    var agentCardimg:String = "",  //经纪人身份证照片
    var agentCardbackimg:String = "" //经纪人身份证背面照片
) :IPickerViewData {
    /**
     * The picker lists each agent by name alone, so an agent with no name set shows as a blank
     * row.
     */
    override fun getPickerViewText(): String {
        return agentName ?:""
    }
}
