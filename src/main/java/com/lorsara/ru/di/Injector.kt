/*
 * Holds the two Dagger components in static fields. Each accessor throws RuntimeException while
 * its component is still null.
 */
package com.lorsara.ru.di

import android.app.Application
import com.lorsara.ru.MainActivity
import com.lorsara.ru.di.modules.AppModule
import com.lorsara.ru.di.modules.RootModule

object Injector {

    private var appComponent: AppComponent? = null
    private var rootComponent: RootComponent? = null

    fun initAppComponent(application: Application) {
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(application))
            .build()
    }

    /**
     * This must run after initAppComponent, because appComponent() throws otherwise. Each call
     * replaces the root component, so its scoped objects are rebuilt for the new activity.
     */
    fun initRootComponent(activity: MainActivity) {
        rootComponent = appComponent()
            .rootModuleBuilder()
            .rootModule(RootModule(activity))
            .build()
    }

    @Suppress("unused")
    fun clearRootComponent() {
        rootComponent = null
    }

    fun appComponent(): AppComponent {
        return appComponent ?: throw RuntimeException("Component must be initialized before!")
    }

    fun rootComponent(): RootComponent {
        return rootComponent ?: throw RuntimeException("Component must be initialized before!")
    }
}
