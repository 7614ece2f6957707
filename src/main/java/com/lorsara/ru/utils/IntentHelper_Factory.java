/*
 * Dagger factory that creates a new IntentHelper at each get() with the Context its provider
 * returns. The create overloads take either provider kind and wrap the javax.inject one, and
 * newInstance builds an IntentHelper from a given Context.
 */
package com.lorsara.ru.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IntentHelper_Factory implements Factory<IntentHelper> {
  private final Provider<Context> contextProvider;

  public IntentHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentHelper get() {
    return newInstance(contextProvider.get());
  }

  public static IntentHelper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new IntentHelper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static IntentHelper_Factory create(Provider<Context> contextProvider) {
    return new IntentHelper_Factory(contextProvider);
  }

  public static IntentHelper newInstance(Context context) {
    return new IntentHelper(context);
  }
}
