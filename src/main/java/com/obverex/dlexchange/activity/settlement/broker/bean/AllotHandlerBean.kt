/*
 * Holds one mover's account record (ID, contact details, ID-card image keys, password and salt),
 * each field a nullable string that defaults to empty.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

/**
 * Only isSelectCar is a var, so a selection can be toggled in place, while the account fields stay
 * fixed once the object is built.
 */
data class AllotHandlerBean(
    var isSelectCar: Boolean = false,

    /**
     * 搬车员账号
     */
    val agentAccount: String? = "",

    /**
     * 身分证反面图片KEY值
     */
    val agentCardbackimg: String? = "",

    /**
     * 身份证号
     */
    val agentCardid: String? = "",

    /**
     * 身份证正面图片KEY值
     */
    val agentCardimg: String? = "",

    /**
     * 搬车员邮箱
     */
    val agentEmail: String? = "",

    /**
     * 状态  0停用、 1启用
     */
    val agentFixed: String? = "",

    /**
     * 搬车员ID
     */
    val agentID: String? = "",

    /**
     * 搬车员名字
     */
    val agentName: String? = "",

    /**
     * 格式：中华人民共和国+8619~21位
     */
    val agentNum: String? = "",

    /**
     * 搬车员密码
     */
    val agentPassword: String? = "",

    /**
     * 搬车员手机号
     */
    val agentPhone: String? = "",

    /**
     * 头像KEY值
     */
    val agentPhoto: String? = "",

    /**
     * 生成密码时的盐
     */
    val agentSalt: String? = ""
)
