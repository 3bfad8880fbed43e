/*
 * A Gson TypeToken for a nullable list of nullable strings.
 */
package com.obverex.dlexchange.activity.userCenter.presenter

import com.google.gson.reflect.TypeToken

open class UserCenter3UploadPictureType : TypeToken<MutableList<String?>?>() {}
