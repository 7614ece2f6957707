/*
 * Supplies the Context from RootModule.provideContext: get delegates to the static provideContext,
 * which calls the module and throws a NullPointerException if it returns null. Each get repeats
 * the module call; nothing is stored besides the module.
 */
package com.lorsara.ru.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ProvideContextFactory implements Factory<Context> {
  private final RootModule module;

  public RootModule_ProvideContextFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static RootModule_ProvideContextFactory create(RootModule module) {
    return new RootModule_ProvideContextFactory(module);
  }

  public static Context provideContext(RootModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
