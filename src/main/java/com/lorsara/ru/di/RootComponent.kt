/*
 * A Dagger subcomponent in RootScope, built through its Builder with a RootModule that wraps the
 * MainActivity. It injects the main activity and the listed fragments, and exposes the
 * ViewModelFactory, CacheHelper, SharedPreferences and SettingsRepository. RootScope bindings live
 * once per RootComponent instance, so rebuilding the component yields fresh ones.
 */
package com.lorsara.ru.di

import android.content.SharedPreferences
import com.lorsara.ru.MainActivity
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.di.modules.RootModule
import com.lorsara.ru.di.modules.mvvm.ViewModelFactory
import com.lorsara.ru.di.scopes.RootScope
import com.lorsara.ru.preferences.CacheHelper
import com.lorsara.ru.ui.content.ContentFragment
import com.lorsara.ru.ui.evangelie.EvangelieContentFragment
import com.lorsara.ru.ui.main.MainFragment
import com.lorsara.ru.ui.program.ProgramFragment
import com.lorsara.ru.ui.search.SearchFragment
import dagger.Subcomponent

@RootScope
@Subcomponent(modules = [RootModule::class])
interface RootComponent {

    fun getViewModelFactory(): ViewModelFactory
    fun cacheHelper(): CacheHelper
    fun getSharedPreferences(): SharedPreferences
    fun inject(mainActivity: MainActivity)
    fun inject(contentFragment: ContentFragment)
    fun inject(mainFragment: MainFragment)
    fun inject(searchFragment: SearchFragment)
    fun inject(programFragment: ProgramFragment)
    fun inject(evangelieContentFragment: EvangelieContentFragment)
    fun settingsRepository(): SettingsRepository

    /**
     * rootModule must be set before build(), because RootModule has no no-argument constructor and
     * Dagger fails the build without it.
     */
    @Subcomponent.Builder
    interface Builder {
        fun rootModule(rootModule: RootModule): Builder
        fun build(): RootComponent
    }
}
