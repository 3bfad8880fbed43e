/*
 * Holds a logged-in user's token, state, account and identity as mutable String fields, each
 * defaulting to an empty string so an instance can be built with no arguments.
 */
package com.obverex.dlexchange.bean

data class LoginUserDataBean(

    var userToken: String = "",                 //用户Token
    var userState: String = "",                 //用户状态
    var userAccount: String = "",               //用户资金账号
    var userBanktype: String = "",              // 银行类型
    var userPerstate: String = "",              // 客户状态
    var userType: String = "",                  //用户类型
    var userName: String = "",                  //用户名
    var userID: String = ""                     //用户ID

)
