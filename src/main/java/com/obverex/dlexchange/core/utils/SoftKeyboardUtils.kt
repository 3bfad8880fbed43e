package com.obverex.dlexchange.core.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtils {
    /**
     * Hides the soft keyboard shown for the activity's focused view; does nothing without one.
     */
    fun hideSoftKeyboard(activity: Activity?) {
        // Returns early on a null activity or when no view has focus.
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
