/*
 * Supplies MainRepository objects to Dagger: get() reads an ApiService and a
 * ProgramsDataSourceFactory from the two stored providers and hands them to newInstance, which
 * calls the constructor. The create overloads take either javax.inject or Dagger providers. The
 * javax.inject ones are adapted with Providers.asDaggerProvider, so both paths yield the same kind
 * of factory.
 */
package com.lorsara.ru.business;

import com.lorsara.ru.network.ApiService;
import com.lorsara.ru.ui.main.ProgramsDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProgramsDataSourceFactory> programsDataSourceFactoryProvider;

  public MainRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<ProgramsDataSourceFactory> programsDataSourceFactoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.programsDataSourceFactoryProvider = programsDataSourceFactoryProvider;
  }

  @Override
  public MainRepository get() {
    // A new MainRepository is built on every call, and both providers are asked again each time,
    // so any sharing of the ApiService or the data source factory comes from how those providers
    // are scoped.
    return newInstance(apiServiceProvider.get(), programsDataSourceFactoryProvider.get());
  }

  public static MainRepository_Factory create(javax.inject.Provider<ApiService> apiServiceProvider,
      javax.inject.Provider<ProgramsDataSourceFactory> programsDataSourceFactoryProvider) {
    return new MainRepository_Factory(Providers.asDaggerProvider(apiServiceProvider), Providers.asDaggerProvider(programsDataSourceFactoryProvider));
  }

  public static MainRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<ProgramsDataSourceFactory> programsDataSourceFactoryProvider) {
    return new MainRepository_Factory(apiServiceProvider, programsDataSourceFactoryProvider);
  }

  public static MainRepository newInstance(ApiService apiService, ProgramsDataSourceFactory programsDataSourceFactory) {
    return new MainRepository(apiService, programsDataSourceFactory);
  }
}
