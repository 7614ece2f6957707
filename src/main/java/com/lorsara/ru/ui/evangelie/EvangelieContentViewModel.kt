/*
 * Reads and writes the text size through settingsRepository and loads chapter parts for the
 * fragment. loadContentPart cuts the last path segment from a link, fetches that part from
 * prayersRepository in a coroutine started by launch, and posts it wrapped in Event to events.
 */
package com.lorsara.ru.ui.evangelie

import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.business.PrayersRepository
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.network.data.ContentData
import com.lorsara.ru.utils.events.SingleLiveEvent
import com.lorsara.ru.utils.mvvm.events.Event
import javax.inject.Inject

class EvangelieContentViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val rootHelper: RootHelper,
    private val prayersRepository: PrayersRepository
) : BaseViewModel() {

    val events: SingleLiveEvent<ContentData> = SingleLiveEvent()

    /**
     * Read from settings on each access, not cached.
     */
    val textSize get() = settingsRepository.getTextSize()

    fun saveTextSize(size: Int) {
        settingsRepository.setTextSize(size)
    }

    fun exitFullscreen() {
        rootHelper.exitFullscreen()
    }

    fun fullscreen() {
        rootHelper.fullscreen()
    }

    fun loadContentPart(url: String) {
        lastSegment(url)?.also {
            launch {
                // postValue can be called from any thread, so it works whichever dispatcher launch
                // uses.
                events.postValue(Event(prayersRepository.partEvangelieFragment(it)))
            }
        }
    }

    // Last path segment of the url, ignoring trailing slashes
    private fun lastSegment(url: String): String? {
        val lastSegment = url.trimEnd('/').substringAfterLast('/')
        return if (url.contains(lastSegment)) {
            lastSegment
        } else {
            null
        }
    }
}
