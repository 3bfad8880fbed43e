/*
 * Holds one dealer's account, contact, region, organization, registered-capital and legal-person
 * details as mutable strings, each defaulting to empty.
 */
package com.obverex.dlexchange.bean

/**
 * As a data class, equals, hashCode, toString and copy use every listed property, and because all
 * parameters have defaults an instance can be created with no arguments and filled in afterwards.
 */
data class DealerBean2(
        var userID: String = "",
        var userAccount: String = "",
        var userNickname: String = "",
        var userName: String = "",
        var userAddress: String = "",
        var userPhone: String = "",
        var userFixed: String = "",
        var userProvince: String = "",
        var userCity: String = "",
        var userCounty: String = "",
        var userEmail: String = "",
        var userCardid: String = "",
        var userOrgname: String = "",
        var userOrgshore: String = "",
        var userOrgoffseal: String = "",
        var userOrgtype: String = "",
        var userOrgtypeName: String = "",
        var userOrgtradetype: String = "",
        var userOrgtradetypeName: String = "",
        /*注册资金*/
        var userOrgfunds: String = "",
        var userOrgfixedv: String = "",
        /*法人信息*/
        var userLegalname: String = "",
        var userLegalphone: String = "",
        var userLegalemail: String = "",
        var userLegalcardid: String = "",
        var crttime: String = "",
        var agentName: String = ""    //服务商
)
