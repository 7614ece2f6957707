/*
 * Supplies the SimpleApiService from NetworkModule.provideSimpleApi, using the same two inputs as
 * the ApiService path: an OkHttpClient and a Converter.Factory taken from providers. get fetches
 * both on every call, client before converter, and the static provideSimpleApi then calls the
 * module and throws a NullPointerException if it returns null. No instance is kept here.
 */
package com.lorsara.ru.di.modules;

import com.lorsara.ru.network.SimpleApiService;
import okhttp3.OkHttpClient;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideSimpleApiFactory implements Factory<SimpleApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public NetworkModule_ProvideSimpleApiFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public SimpleApiService get() {
    return provideSimpleApi(module, httpClientProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Accepts javax.inject.Provider arguments and converts them with Providers.asDaggerProvider; the
   * next overload stores its providers unchanged.
   */
  public static NetworkModule_ProvideSimpleApiFactory create(NetworkModule module, javax.inject.Provider<OkHttpClient> httpClientProvider, javax.inject.Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideSimpleApiFactory(module, Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(converterFactoryProvider));
  }

  public static NetworkModule_ProvideSimpleApiFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new NetworkModule_ProvideSimpleApiFactory(module, httpClientProvider, converterFactoryProvider);
  }

  /**
   * Can be called directly with ready values, skipping the providers; the null check still
   * applies.
   */
  public static SimpleApiService provideSimpleApi(NetworkModule instance, OkHttpClient httpClient, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleApi(httpClient, converterFactory));
  }
}
