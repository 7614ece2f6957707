/*
 * A singleton Dagger component built from AppModule. It exposes the app-wide ApiService,
 * SettingsRepository and MainRepository, and gives out the builder for RootComponent, whose
 * subcomponent can use these bindings.
 */
package com.lorsara.ru.di

import com.lorsara.ru.business.MainRepository
import com.lorsara.ru.business.SettingsRepository
import com.lorsara.ru.di.modules.AppModule
import com.lorsara.ru.network.ApiService
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class])
interface AppComponent {
    fun rootModuleBuilder(): RootComponent.Builder
    fun apiService(): ApiService
    fun settingsRepository(): SettingsRepository
    fun mainRepository(): MainRepository
}
