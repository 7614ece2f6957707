/*
 * Dagger factory that creates a new NetworkUtils at each get() with the Context its provider
 * returns. The create overloads take either provider kind and wrap the javax.inject one, and
 * newInstance builds a NetworkUtils from a given Context.
 */
package com.lorsara.ru.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NetworkUtils_Factory implements Factory<NetworkUtils> {
  private final Provider<Context> contextProvider;

  public NetworkUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkUtils get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkUtils_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NetworkUtils_Factory create(Provider<Context> contextProvider) {
    return new NetworkUtils_Factory(contextProvider);
  }

  public static NetworkUtils newInstance(Context context) {
    return new NetworkUtils(context);
  }
}
