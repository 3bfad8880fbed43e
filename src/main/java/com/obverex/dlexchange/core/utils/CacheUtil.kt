package com.obverex.dlexchange.core.utils

import android.content.Context

import java.io.File
import java.math.BigDecimal

object CacheUtil {

    /**
     * Size of the internal and external cache directories, e.g. "0kb", "12.5kb" or "3.2MB".
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        // externalCacheDir is null when shared storage is unavailable, and getFolderSize counts
        // null as 0.
        size += getFolderSize(context.externalCacheDir)
        return formatSize(size)
    }

    /**
     * Deletes everything inside the internal and external cache directories; the directories
     * themselves stay.
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        deleteContents(context.externalCacheDir)
    }

    private fun deleteContents(dir: File?) {
        // listFiles returns null for a missing or unreadable directory, and then nothing is
        // deleted.
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) {
            return 0
        }
        if (file.isFile) {
            return file.length()
        }
        var size: Long = 0
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    private fun formatSize(size: Long): String {
        // Each step divides by 1024, so under 1024 bytes reports 0kb. For example, 1,536 bytes
        // gives 1.5kb.
        val kiloByte = size / 1024.0
        if (kiloByte < 1) {
            return "0kb"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return "${scale(kiloByte)}kb"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return "${scale(megaByte)}MB"
        }
        return "${scale(gigaByte)}GB"
    }

    private fun scale(value: Double): String {
        // Rounds half up to two places and drops trailing zeros: 2.50 gives "2.5", and 10.00 gives
        // "10" rather than "1E+1".
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }
}
