/*
 * Pairs a firstColumn string with an optional order bean, which defaults to null.
 */
package com.obverex.dlexchange.bean

data class MyOrderOptionalBeanTable (

        var firstColumn: String  = "",

        var myOrderOptionalBean: MyOrderOptionalBean? = null

){

}
