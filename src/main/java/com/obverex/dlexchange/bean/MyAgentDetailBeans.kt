/*
 * Carries one customer's ID, name, account, phone, photo and department plus a department list,
 * and is Parcelable so it can travel in an Android Parcel.
 */
package com.obverex.dlexchange.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyAgentDetailBeans(

    var userID: String = "",    //客户ID
    var userName: String = "",//客户名称
    var userAccount: String = "",//客户代号
    var userPhone: String = "",    //客户手机号码
    var userPhoto: String = "",    //客户头像
    var department: String = "",//客户所属部门
    var list : MutableList<DepartmentBean> = mutableListOf()

) : Parcelable
