/*
 * Supplies the Converter.Factory built by NetworkModule.provideConverterFactory from a Gson
 * instance. get pulls a Gson from its provider on each call and passes it to the static
 * provideConverterFactory, which throws a NullPointerException if the module returns null.
 */
package com.lorsara.ru.di.modules;

import com.google.gson.Gson;
import retrofit2.Converter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideConverterFactory(module, gsonProvider.get());
  }

  /**
   * Takes a javax.inject.Provider and wraps it with Providers.asDaggerProvider, so both create
   * overloads yield the same field type.
   */
  public static NetworkModule_ProvideConverterFactoryFactory create(NetworkModule module, javax.inject.Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, Providers.asDaggerProvider(gsonProvider));
  }

  public static NetworkModule_ProvideConverterFactoryFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory provideConverterFactory(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideConverterFactory(gson));
  }
}
