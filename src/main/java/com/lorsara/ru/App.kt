/*
 * Builds the app-wide dependency component when the process starts, before any activity is
 * created.
 */
package com.lorsara.ru

import android.app.Application
import com.lorsara.ru.di.Injector

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Injector.initAppComponent(this)
    }
}
