package com.obverex.dlexchange.core.utils

object ButtonUtils {
    private var lastClickTime: Long = 0
    private var lastButtonId: Int = -1

    /**
     * True when the same button was clicked less than diff milliseconds after the last click that
     * was let through; such a repeat does not restart the window.
     */
    fun isFastDoubleClick(buttonId: Int, diff: Long): Boolean {
        val time = System.currentTimeMillis()
        // A click on another button always passes and takes over the window: A then B within diff
        // both pass.
        if (buttonId == lastButtonId && time - lastClickTime < diff) {
            return true
        }
        lastClickTime = time
        lastButtonId = buttonId
        return false
    }
}
