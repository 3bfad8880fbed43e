package com.obverex.dlexchange.core.utils

import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    /**
     * Saves the bitmap as savePath/fileName.jpg, creating the directory when needed. Throws
     * IOException when the file cannot be written or there is no bitmap to write.
     */
    @Throws(IOException::class)
    fun saveImg(bitmap: Bitmap?, savePath: String, fileName: String) {
        val dir = File(savePath)
        if (!dir.exists()) {
            // If this fails, opening the stream below throws FileNotFoundException, which is an
            // IOException.
            dir.mkdirs()
        }
        val file = File(dir, "$fileName.jpg")
        // Opening creates or truncates the file, so a failed save leaves it empty; use closes the
        // stream either way.
        FileOutputStream(file).use { out ->
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                throw IOException("cannot save $file")
            }
            out.flush()
        }
    }
}
