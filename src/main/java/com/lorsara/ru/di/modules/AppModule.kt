package com.lorsara.ru.di.modules

import android.content.Context
import com.lorsara.ru.di.qualifiers.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Root module of AppComponent; the network, parser and storage modules come in through it.
 */
@Module(includes = [NetworkModule::class, ParserModule::class, StorageModule::class])
class AppModule(private val application: android.app.Application) {

    @Provides
    @Singleton
    @Application
    fun provideContext(): Context {
        return application
    }
}
