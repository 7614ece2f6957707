package com.lorsara.ru.preferences

import com.lorsara.ru.di.Injector

object FontSizeHelper {
    /**
     * The text-size step saved in settings, so a size chosen once applies to every text.
     */
    val fontSize: Int
        get() = Injector.appComponent().settingsRepository().getTextSize()
}
