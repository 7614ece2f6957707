/*
 * Builds CacheHelper instances for Dagger: get() pulls a Context from the stored provider on each
 * call and passes it to newInstance, which calls the constructor.
 */
package com.lorsara.ru.preferences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CacheHelper_Factory implements Factory<CacheHelper> {
    private final Provider<Context> contextProvider;

    public CacheHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public CacheHelper get() {
        return newInstance(contextProvider.get());
    }

    /**
     * Wraps a javax.inject provider with Providers.asDaggerProvider so both overloads end up
     * holding the same Dagger Provider type.
     */
    public static CacheHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new CacheHelper_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static CacheHelper_Factory create(Provider<Context> contextProvider) {
        return new CacheHelper_Factory(contextProvider);
    }

    public static CacheHelper newInstance(Context context) {
        return new CacheHelper(context);
    }
}
