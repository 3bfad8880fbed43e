/*
 * Holds one nullable county name, empty by default; City keeps a list of these.
 */
package com.obverex.dlexchange.bean

data class County(
        val county: String? = ""
)
