package com.obverex.dlexchange.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * Row model for a user that a picker view can show. Every field defaults to a value, so an
 * instance can be built with no arguments. userType and userAuth default to -1; for userAuth that
 * value means the auth state can't be determined.
 */
data class DimSearchBean(
        var userID: String = "",//用户ID
        var userAccount: String = "",//用户账号
        var userName: String = "",//用户姓名
        var userPhoto: String = "",//用户头像
        var userOrgname: String = "",
        var userType: Int = -1, //用户类型
        var userPhone: String = "",//用户手机号
        var userNickname: String = "",//用户昵称
        var userPassword: String = "",//用户密码
        var oldPassword: String = "",
        var userSex: String = "",//用户性别
        var userCardid: String = "",//身份证号
        var userCardimg: String = "",//身份证正面 图片链接
        var userCardbackimg: String = "",//身份证反面 图片链接
        var userCID: String = "",
        var memberLevel: String = "",
        var driverLicenseImg: String = "",//行驶证
        var driverLicenseBackimg: String = "",//行驶证反面
        var driverCertificate: String = "",//驾驶证
        var drivingAge: Int = 0,//驾龄
        var userAuth: Int = -1,//用户 认证状态 0 待审核，1已通过，2为拒绝，-1判断不了认证
        var userAuthremark: String = "", //认证未通过的原因
) : IPickerViewData {
    // Deserializers may leave userName null despite the declared type
    override fun getPickerViewText() = userName ?: ""

}
