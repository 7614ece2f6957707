/*
 * Tracks the live screen's fullscreen state and forwards enter and exit requests to RootHelper,
 * updating isFullscreen after each call so toggleFullscreen always picks the opposite action. It
 * also exposes a fixed text LiveData and a fullscreen event.
 */
package com.lorsara.ru.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorsara.ru.base.BaseViewModel
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.utils.events.SingleLiveEvent
import javax.inject.Inject

class LiveViewModel @Inject constructor(private val rootHelper: RootHelper) : BaseViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is dashboard Fragment"
    }
    private var isFullscreen = false
    val text: LiveData<String> = _text
    val fullscreenEvent = SingleLiveEvent<Boolean>()

    /**
     * Starting from false, the first toggle calls rootHelper.fullscreen() and the second calls
     * exitFullscreen().
     */
    fun toggleFullscreen() {
        if (isFullscreen) {
            exitFullscreen()
        } else {
            enterFullscreen()
        }
    }

    fun exitFullscreen() {
        rootHelper.exitFullscreen()
        isFullscreen = false
    }

    fun enterFullscreen() {
        rootHelper.fullscreen()
        isFullscreen = true
    }
}
