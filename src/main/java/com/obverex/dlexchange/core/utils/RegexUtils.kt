package com.obverex.dlexchange.core.utils

object RegexUtils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    /**
     * Lowercase x is accepted too, and the check digit itself is not verified.
     */
    private val ID_CARD = Regex("^(\\d{15}|\\d{17}[\\dXx])$")

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    fun checkMobile(mobile: String): Boolean {
        return MOBILE.matches(mobile)
    }

    /**
     * A resident identity card number: 15 digits, or 17 digits and a final digit or X.
     */
    fun checkIdCard(idCard: String): Boolean {
        return ID_CARD.matches(idCard)
    }
}
