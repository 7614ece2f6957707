/*
 * Dagger module giving the graph one SharedPreferences, opened from the application context;
 * @Singleton keeps it to one per component.
 */
package com.lorsara.ru.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.lorsara.ru.di.qualifiers.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

    /**
     * The app's default preferences file, where the settings are kept.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@Application context: Context): SharedPreferences {
        // A name of packageName plus _preferences is the file Android's default preferences use,
        // so both read the same values.
        return context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
    }
}
