/*
 * A Dagger module for RootComponent that also includes ViewModelModule. It returns the same
 * MainActivity both as the Activity-qualified Context and as RootHelper, so MainActivity must
 * implement RootHelper. Each binding is created once per RootComponent.
 */
package com.lorsara.ru.di.modules

import android.content.Context
import com.lorsara.ru.MainActivity
import com.lorsara.ru.base.RootHelper
import com.lorsara.ru.di.modules.mvvm.ViewModelModule
import com.lorsara.ru.di.qualifiers.Activity
import com.lorsara.ru.di.scopes.RootScope
import dagger.Module
import dagger.Provides

@Module(includes = [ViewModelModule::class])
class RootModule(private val activity: MainActivity) {

    @RootScope
    @Provides
    @Activity
    fun provideContext(): Context {
        return activity
    }

    @RootScope
    @Provides
    fun provideRootHelper(): RootHelper {
        return activity
    }
}
