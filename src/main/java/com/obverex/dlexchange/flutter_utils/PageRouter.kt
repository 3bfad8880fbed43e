package com.obverex.dlexchange.flutter_utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a page of this app by its URL: the params become query parameters, and the app's screen
 * that handles the resulting URI is started. Other apps are not asked, as the params carry the
 * user's token.
 */
object PageRouter {
    /**
     * Returns false, opening nothing, when no screen handles the URL.
     */
    fun openPageByUrl(context: Context, url: String, params: Map<String, String>): Boolean {
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            // Encodes key and value and appends to any query the URL already has, so a repeated
            // key is sent twice.
            builder.appendQueryParameter(key, value)
        }
        val intent = Intent(Intent.ACTION_VIEW, builder.build()).setPackage(context.packageName)
        // Checked first because startActivity would throw ActivityNotFoundException when no screen
        // matches.
        if (intent.resolveActivity(context.packageManager) == null) {
            return false
        }
        context.startActivity(intent)
        return true
    }
}
