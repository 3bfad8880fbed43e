package com.obverex.dlexchange.core.utils

import android.content.Context

object PackageInfoUtil {
    /**
     * The app's versionName, e.g. "1.0".
     */
    fun versionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * The app's versionCode.
     */
    fun packageCode(context: Context): Int {
        // Deprecated from API 28, where it gives only the lower 32 bits of longVersionCode.
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }
}
