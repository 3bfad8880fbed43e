/*
 * Holds string fields tying a specialOrderID to a user and an orderID, plus crttime; every field
 * defaults to empty.
 */
package com.obverex.dlexchange.bean

data class SpecialDealerBean(var specialOrderID: String = "",
                             var userID: String = "",
                             var userName: String = "",
                             var userAccount: String = "",
                             var orderID: String = "",
                             var crttime: String = "")
