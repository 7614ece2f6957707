/*
 * Forwards the content screen's text-size reads and writes to SettingsRepository and its
 * fullscreen enter and exit requests to RootHelper, and keeps no state of its own.
 */
package com.lorsara.ru.ui.content

import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.business.SettingsRepository
import javax.inject.Inject

class ContentViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val rootHelper: RootHelper,
) : BaseViewModel() {
    fun saveTextSize(size: Int) {
        settingsRepository.setTextSize(size)
    }

    fun getTextSize(): Int {
        return settingsRepository.getTextSize()
    }

    fun exitFullscreen() {
        rootHelper.exitFullscreen()
    }

    fun fullscreen() {
        rootHelper.fullscreen()
    }
}
