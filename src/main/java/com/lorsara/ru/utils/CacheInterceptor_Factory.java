/*
 * Dagger factory for CacheInterceptor: each get() builds a new interceptor from the NetworkUtils
 * its provider returns, and the factory itself holds no instance. forceNetwork lives on each
 * instance, so instances from separate get() calls do not share it. create accepts either provider
 * kind and wraps the javax.inject one.
 */
package com.lorsara.ru.utils;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CacheInterceptor_Factory implements Factory<CacheInterceptor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public CacheInterceptor_Factory(Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public CacheInterceptor get() {
    return newInstance(networkUtilsProvider.get());
  }

  public static CacheInterceptor_Factory create(javax.inject.Provider<NetworkUtils> networkUtilsProvider) {
    return new CacheInterceptor_Factory(Providers.asDaggerProvider(networkUtilsProvider));
  }

  public static CacheInterceptor_Factory create(Provider<NetworkUtils> networkUtilsProvider) {
    return new CacheInterceptor_Factory(networkUtilsProvider);
  }

  public static CacheInterceptor newInstance(NetworkUtils networkUtils) {
    return new CacheInterceptor(networkUtils);
  }
}
