package com.obverex.dlexchange.core.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for money amounts: digits with at most one decimal point and two decimal places.
 * An edit that would break that is dropped.
 */
class MoneyValueFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // Null accepts the edit, while returning the replaced span keeps the old text: "1.23" plus
        // "4" is rejected.
        return if (MONEY.matches(result)) null else dest.subSequence(dstart, dend)
    }

    companion object {
        /**
         * Matches empty text, "." and ".5", so clearing the field is allowed.
         */
        private val MONEY = Regex("\\d*(\\.\\d{0,2})?")
    }
}
