package com.obverex.dlexchange.core.utils

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class GetJsonDataUtil {
    /**
     * Reads a file from assets as text; on a read error it prints the trace and returns what was
     * read so far.
     */
    fun getJson(context: Context?, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            // A null context throws NullPointerException here, which the catch below does not
            // handle.
            BufferedReader(InputStreamReader(context!!.assets.open(fileName))).use { reader ->
                var line = reader.readLine()
                while (line != null) {
                    // Line breaks are dropped, not kept; JSON parses the same, but multi-line text
                    // runs together.
                    stringBuilder.append(line)
                    line = reader.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
