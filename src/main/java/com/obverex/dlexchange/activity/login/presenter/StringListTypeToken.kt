/*
 * Holds the full List<String> type so Gson can parse string arrays.
 */
package com.obverex.dlexchange.activity.login.presenter

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>() {
}
