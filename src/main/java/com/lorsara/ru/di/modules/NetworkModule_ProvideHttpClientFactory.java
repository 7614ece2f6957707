/*
 * Supplies the OkHttpClient built by NetworkModule.provideHttpClient from a Context, a
 * NetworkUtils and a CacheInterceptor. Each get call pulls one value from each of the three
 * providers and hands them to the static provideHttpClient, which throws a NullPointerException
 * when the module returns null. Nothing is cached, so the module is called again on every get
 * unless the caller keeps the result.
 */
package com.lorsara.ru.di.modules;

import android.content.Context;
import com.lorsara.ru.utils.CacheInterceptor;
import com.lorsara.ru.utils.NetworkUtils;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CacheInterceptor> interceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(NetworkModule module, Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CacheInterceptor> interceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the Context provider is asked first and the
    // interceptor provider last; if one provider throws, the later ones are not asked.
    return provideHttpClient(module, contextProvider.get(), networkUtilsProvider.get(), interceptorProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it.
   */
  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<NetworkUtils> networkUtilsProvider, javax.inject.Provider<CacheInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(networkUtilsProvider), Providers.asDaggerProvider(interceptorProvider));
  }

  public static NetworkModule_ProvideHttpClientFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider, Provider<CacheInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(module, contextProvider, networkUtilsProvider, interceptorProvider);
  }

  public static OkHttpClient provideHttpClient(NetworkModule instance, Context context, NetworkUtils networkUtils, CacheInterceptor interceptor) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(context, networkUtils, interceptor));
  }
}
