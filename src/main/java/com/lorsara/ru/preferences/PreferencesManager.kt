/*
 * Getters return the stored value, or the caller's default for an absent key. Each put stores one
 * value in its own edit.
 */
package com.lorsara.ru.preferences

import android.content.Context
import android.content.SharedPreferences
import com.lorsara.ru.di.qualifiers.Application
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads and writes single values of the app's SharedPreferences under the callers' keys.
 */
@Singleton
class PreferencesManager @Inject constructor(
    @Application private val context: Context,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * SharedPreferences throws ClassCastException when the key holds another type, such as a
     * Boolean read through getInt.
     */
    fun getInt(key: String, defValue: Int): Int = sharedPreferences.getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defValue)

    /**
     * apply() updates memory at once, so a following get sees the value, and it writes to disk in
     * the background.
     */
    fun put(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    fun put(key: String, value: Boolean) = sharedPreferences.edit().putBoolean(key, value).apply()
}
