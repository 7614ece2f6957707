/*
 * Builds PrayersRepository objects for Dagger from an ApiService and a SimpleApiService, each
 * taken from its own provider when get() runs. The two create overloads differ only in the
 * provider type they accept, and wrap javax.inject providers before storing them. newInstance is
 * the single place that calls the constructor.
 */
package com.lorsara.ru.business;

import com.lorsara.ru.network.ApiService;
import com.lorsara.ru.network.SimpleApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrayersRepository_Factory implements Factory<PrayersRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SimpleApiService> simpleApiServiceProvider;

  public PrayersRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SimpleApiService> simpleApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.simpleApiServiceProvider = simpleApiServiceProvider;
  }

  @Override
  public PrayersRepository get() {
    // Java evaluates arguments left to right, so apiServiceProvider is resolved before
    // simpleApiServiceProvider. Nothing is cached, so each call returns a new repository.
    return newInstance(apiServiceProvider.get(), simpleApiServiceProvider.get());
  }

  public static PrayersRepository_Factory create(javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<SimpleApiService> simpleApiServiceProvider) {
    return new PrayersRepository_Factory(Providers.asDaggerProvider(apiServiceProvider), Providers.asDaggerProvider(simpleApiServiceProvider));
  }

  public static PrayersRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SimpleApiService> simpleApiServiceProvider) {
    return new PrayersRepository_Factory(apiServiceProvider, simpleApiServiceProvider);
  }

  public static PrayersRepository newInstance(ApiService apiService, SimpleApiService simpleApiService) {
    return new PrayersRepository(apiService, simpleApiService);
  }
}
