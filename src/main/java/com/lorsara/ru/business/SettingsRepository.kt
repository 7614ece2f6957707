/*
 * Reads and writes the text size and online-mode settings through PreferencesManager under two
 * file-private keys.
 */
package com.lorsara.ru.business

import com.lorsara.ru.preferences.PreferencesManager
import javax.inject.Inject
import javax.inject.Singleton

private const val PREF_TEXT_SIZE = "settings_text_size"

private const val PREF_ONLINE_MODE = "settings_online_mode"

@Singleton
class SettingsRepository @Inject constructor(
    private val preferencesManager: PreferencesManager
) {
    /**
     * Returns 0 when no text size has been stored yet.
     */
    fun getTextSize(): Int = preferencesManager.getInt(PREF_TEXT_SIZE, 0)
    fun setTextSize(value: Int) = preferencesManager.put(PREF_TEXT_SIZE, value)

    /**
     * Online mode reads as true until setOnlineMode stores a value.
     */
    fun isOnlineMode(): Boolean = preferencesManager.getBoolean(PREF_ONLINE_MODE, true)
    fun setOnlineMode(value: Boolean) = preferencesManager.put(PREF_ONLINE_MODE, value)
}
