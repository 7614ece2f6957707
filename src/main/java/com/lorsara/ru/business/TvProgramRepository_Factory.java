/*
 * Produces TvProgramRepository objects for Dagger, each built by newInstance from the ApiService
 * that the stored provider returns at the time get() is called. create accepts either provider
 * type.
 */
package com.lorsara.ru.business;

import com.lorsara.ru.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TvProgramRepository_Factory implements Factory<TvProgramRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public TvProgramRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TvProgramRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static TvProgramRepository_Factory create(javax.inject.Provider<ApiService> apiServiceProvider) {
    // Adapts the javax.inject provider, so the constructor only ever stores Dagger's Provider
    // type.
    return new TvProgramRepository_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static TvProgramRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new TvProgramRepository_Factory(apiServiceProvider);
  }

  /**
   * Public, so callers can build a repository directly from an ApiService without going through
   * any provider.
   */
  public static TvProgramRepository newInstance(ApiService apiService) {
    return new TvProgramRepository(apiService);
  }
}
