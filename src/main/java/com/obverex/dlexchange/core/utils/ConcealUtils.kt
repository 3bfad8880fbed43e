/*
 * Masks everything except the first and last characters of a string with asterisks.
 */
package com.obverex.dlexchange.core.utils

object ConcealUtils {
    fun concealString(str: String): String {
        if (str.length >= 3) {
            var sb = StringBuffer()
            for (i in 0 until str.length - 2) {
                sb.append("*")
            }
                // For "abcd", two stars replace range 1 until 3, giving "a**d".
                return str.replaceRange(1, str.length-1, sb.toString())
        }
        return str
    }
}
