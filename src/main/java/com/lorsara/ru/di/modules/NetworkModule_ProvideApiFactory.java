/*
 * Supplies the ApiService from NetworkModule.provideApi, feeding it an OkHttpClient and a
 * Converter.Factory drawn from two providers. get asks each provider for a value on every call,
 * client first and converter second, and passes both to the static provideApi, which rejects a
 * null result with a NullPointerException. The factory stores nothing but the module and the
 * providers, so reuse of one ApiService does not happen here.
 */
package com.lorsara.ru.di.modules;

import com.lorsara.ru.network.ApiService;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ApiService get() {
    return provideApi(module, httpClientProvider.get(), converterFactoryProvider.get());
  }

  /**
   * This overload accepts javax.inject.Provider values and adapts each with
   * Providers.asDaggerProvider, so the fields keep one provider type.
   */
  public static NetworkModule_ProvideApiFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> httpClientProvider, javax.inject.Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideApiFactory(module, Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(converterFactoryProvider));
  }

  public static NetworkModule_ProvideApiFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideApiFactory(module, httpClientProvider, converterFactoryProvider);
  }

  public static ApiService provideApi(NetworkModule instance, OkHttpClient httpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(httpClient, converterFactory));
  }
}
