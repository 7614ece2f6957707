/*
 * Supplies ProgramsDataSourceFactory objects. It keeps a provider of ApiService, and on get() it
 * resolves that provider and passes the service to the ProgramsDataSourceFactory constructor
 * through newInstance.
 */
package com.lorsara.ru.ui.main;

import com.lorsara.ru.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProgramsDataSourceFactory_Factory implements Factory<ProgramsDataSourceFactory> {
  private final Provider<ApiService> apiServiceProvider;

  public ProgramsDataSourceFactory_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProgramsDataSourceFactory get() {
    // A fresh ProgramsDataSourceFactory is built on every call; only the ApiService it receives
    // may be reused, depending on the provider.
    return newInstance(apiServiceProvider.get());
  }

  public static ProgramsDataSourceFactory_Factory create(
      javax.inject.Provider<ApiService> apiServiceProvider) {
    // Wraps the javax.inject provider so that the stored field always has the dagger.internal
    // provider type.
    return new ProgramsDataSourceFactory_Factory(Providers.asDaggerProvider(apiServiceProvider));
  }

  public static ProgramsDataSourceFactory_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ProgramsDataSourceFactory_Factory(apiServiceProvider);
  }

  public static ProgramsDataSourceFactory newInstance(ApiService apiService) {
    return new ProgramsDataSourceFactory(apiService);
  }
}
