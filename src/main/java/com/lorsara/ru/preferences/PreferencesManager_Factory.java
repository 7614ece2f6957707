/*
 * Builds PreferencesManager instances for Dagger from two providers, one for a Context and one for
 * SharedPreferences. On every call, get() asks each provider for a value in that order and hands
 * both to newInstance, which is the only place the constructor is called.
 */
package com.lorsara.ru.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
    private final Provider<Context> contextProvider;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public PreferencesManager_Factory(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.contextProvider = contextProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public PreferencesManager get() {
        // The argument order must match newInstance's parameters, Context first and
        // SharedPreferences second; whether each call yields fresh objects depends on how the
        // providers are bound.
        return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
    }

    /**
     * Adapts both javax.inject providers into Dagger providers before construction.
     */
    public static PreferencesManager_Factory create(javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesManager_Factory(Providers.asDaggerProvider(contextProvider),
                Providers.asDaggerProvider(sharedPreferencesProvider));
    }

    public static PreferencesManager_Factory create(Provider<Context> contextProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new PreferencesManager_Factory(contextProvider, sharedPreferencesProvider);
    }

    public static PreferencesManager newInstance(Context context,
            SharedPreferences sharedPreferences) {
        return new PreferencesManager(context, sharedPreferences);
    }
}
