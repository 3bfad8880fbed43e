/*
 * Holds one record from a history query as a mutable Kotlin data class, whose generated equals,
 * hashCode, copy and toString cover every constructor property; text fields are nullable strings,
 * and quantities and amounts are non-null BigDecimal values.
 */
package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * Every parameter has a default, so a no-argument constructor exists; strings start as "" rather
 * than null, and outInvoice, outState and orderOutstate start at -1 while outInvoicestate starts
 * at 0. Equality uses BigDecimal.equals, which compares scale, so records with outNumber 1.0 and
 * 1.00 are unequal.
 */
data class HistoryQueryRecord(var activeUser: String? = "",
                              var outOutdate:String? = "",
                              var lossNumber:String? = "",
                              var activeUserType:String? = "",
                              var buyUserID:String? = "",
                              var buyUserName:String?= "",
                              var depotID:String?= "",
                              var depotName:String?= "",
                              var grainID:String?= "",
                              var grainTypeStr:String?= "",
                              var grainVariety:String?= "",
                              var grainVarietyStr:String?= "",
                              var orderContract:String?= "",
                              var orderGbgrade:String?= "",
                              var orderOutnum:String?= "",
                              var orderYear:String?= ""
        ,var outID:String?= ""
        ,var orderID:String?= ""
        ,var outInendtime:String?= ""
        ,var outInvoice:Int =-1
        ,var outInvoicestate:Int = 0
        ,var outNumber:BigDecimal = BigDecimal.ZERO
        ,var carrforwardNumber:BigDecimal = BigDecimal.ZERO
        ,var totalAmount:BigDecimal = BigDecimal.ZERO
        ,var restNumber:BigDecimal = BigDecimal.ZERO
        ,var orderNumber:BigDecimal = BigDecimal.ZERO
        ,var outOutstarttime:String?= ""
        ,var outState:Int = -1
        ,var sellUserID:String? = ""
        ,var sellUserName:String?= ""
        ,var orderOutstate:Int = -1)
