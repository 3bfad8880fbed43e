/*
 * Holds the sell and buy service charge values as strings, both defaulting empty.
 */
package com.obverex.dlexchange.bean

data class ServiceChargerBean(var sellServiceCharger: String = "",
                              var buyServiceCharger: String = "")
