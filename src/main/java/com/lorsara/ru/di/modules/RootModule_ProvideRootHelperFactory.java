/*
 * Supplies a RootHelper from RootModule.provideRootHelper: get calls the static provideRootHelper,
 * which invokes the module and throws a NullPointerException if the result is null. The factory
 * holds only the module, so whether callers share one RootHelper is not decided here.
 */
package com.lorsara.ru.di.modules;

import com.lorsara.ru.base.RootHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootModule_ProvideRootHelperFactory implements Factory<RootHelper> {
  private final RootModule module;

  public RootModule_ProvideRootHelperFactory(RootModule module) {
    this.module = module;
  }

  @Override
  public RootHelper get() {
    return provideRootHelper(module);
  }

  public static RootModule_ProvideRootHelperFactory create(RootModule module) {
    return new RootModule_ProvideRootHelperFactory(module);
  }

  public static RootHelper provideRootHelper(RootModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootHelper());
  }
}
