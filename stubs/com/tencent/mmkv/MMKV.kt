// Stands in for MMKV (Tencent's key-value store, native-only): the calls MMkvUtils makes, kept in SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) {
    fun encode(key: String, value: String): Boolean = sp.edit().putString(key, value).commit()
    fun encode(key: String, value: Long): Boolean = sp.edit().putLong(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = sp.edit().putBoolean(key, value).commit()
    fun decodeString(key: String, default: String? = null): String? = sp.getString(key, default)
    fun decodeLong(key: String, default: Long): Long = sp.getLong(key, default)
    fun decodeBool(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    companion object {
        private var default: MMKV? = null

        fun initialize(context: Context): String {
            default = MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
            return context.filesDir.absolutePath + "/mmkv"
        }

        // Before initialize this stub gives null, whereas MMKV's defaultMMKV throws
        // IllegalStateException.
        fun defaultMMKV(): MMKV? = default
    }
}
