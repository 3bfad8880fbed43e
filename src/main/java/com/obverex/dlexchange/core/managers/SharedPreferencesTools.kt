/*
 * Stores strings, booleans and Gson-serialized objects in one private preferences file through a
 * single shared instance. getInstance(context) creates that instance lazily with double-checked
 * locking; getInstance() and setInstance read or replace it directly, so getInstance() returns
 * null until one of those has run. Objects go in as JSON through putStringValue and come back
 * through getStringValue and Gson.
 */
package com.obverex.dlexchange.core.managers

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import java.lang.reflect.Type

class SharedPreferencesTools {
    val SP_NAME = "daLiangBaoSP"
    var sharedPreference: SharedPreferences? = null


    private constructor(context: Context) {
        // The application context is used so the long-lived instance does not hold on to the
        // caller's context.
        sharedPreference = context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun putStringValue(key: String, value: String) {
        sharedPreference?.edit()?.putString(key, value)?.apply()
    }

    /**
     * 获取String类型的值
     */
    fun getStringValue(key: String, defaultValue: String): String {
        // The empty string is returned only when no preferences are attached; a missing key yields
        // defaultValue.
        return sharedPreference?.getString(key, defaultValue) ?: ""
    }

    /**
     * 存入Boolean类型的值

     */
    fun putBoolenaValue(key: String, value: Boolean) {
        sharedPreference?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * 获取Boolean类型的值
     */
    fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return sharedPreference?.getBoolean(key, defaultValue) ?: false
    }

    fun <T : Any> putObject(key: String, value: T, clazz: Class<T>) {
        var json = Gson().toJson(value, clazz)
        putStringValue(key, json)
    }

    /**
     * defaultValue is JSON text that is parsed whenever the key is absent.
     */
    fun <T> getObject(key: String, defaultValue: String, typeOfT: Type): T {
        var json = getStringValue(key, defaultValue)
        return Gson().fromJson(json, typeOfT)
    }
    fun <T> getObject(key: String, defaultValue: String, clazz: Class<T>): T {
        var json = getStringValue(key, defaultValue)
        return Gson().fromJson(json, clazz)
    }
    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to the unlocked first check
         * on other threads.
         */
        @Volatile
        private var instance: SharedPreferencesTools? = null
            fun setInstance(instance: SharedPreferencesTools?) {
                this.instance = instance
            }

            fun getInstance(): SharedPreferencesTools? {
                return instance
            }
            fun getInstance(context: Context): SharedPreferencesTools {

                if (instance == null) {
                    //加锁，保证只创建一个实例
                    synchronized(SharedPreferencesTools::class) {
                        // Two threads can both pass the outer check, so this second check inside
                        // the lock keeps a second instance from being built.
                        if (instance == null) {  //instance==null时，还是会判断两次
                            instance = SharedPreferencesTools(context)
                        }
                    }
                }
                return instance!!
            }


        }
}
