package com.obverex.dlexchange.core.utils.StatusBarUtil

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object StatusBarUtil {

    /**
     * Lets the content view keep clear of the status bar (true) or draw under it (false).
     */
    fun setRootViewFitsSystemWindows(activity: Activity, fitSystemWindows: Boolean) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // Null before setContentView, and then nothing changes.
        val rootView: View? = content.getChildAt(0)
        rootView?.fitsSystemWindows = fitSystemWindows
    }

    /**
     * Makes the status bar transparent, with the window drawn under it.
     */
    fun setTranslucentStatus(activity: Activity) {
        val window = activity.window
        // The translucent flag would tint the bar, and the system only paints statusBarColor while
        // the window draws system bar backgrounds.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // This replaces every flag, including the light status bar flag, so call
        // setStatusBarDarkTheme after this.
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        // Shows only when the window draws system bar backgrounds, as set in setTranslucentStatus.
        activity.window.statusBarColor = color
    }

    /**
     * Dark status bar text and icons when dark is true, light ones otherwise. Returns false where
     * the system cannot change them (before Android 6.0).
     */
    fun setStatusBarDarkTheme(activity: Activity, dark: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        val decorView = activity.window.decorView
        // Keeps the other flags and changes only the light status bar flag, which gives dark
        // icons.
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (dark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        return true
    }
}
