/*
 * Sets the rootHelper field on a ProgramFragment after the fragment exists, rather than through a
 * constructor. injectMembers resolves a RootHelper from the stored provider and passes it to
 * injectRootHelper.
 */
package com.lorsara.ru.ui.program;

import com.lorsara.ru.base.RootHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final Provider<RootHelper> rootHelperProvider;

  public ProgramFragment_MembersInjector(Provider<RootHelper> rootHelperProvider) {
    this.rootHelperProvider = rootHelperProvider;
  }

  public static MembersInjector<ProgramFragment> create(Provider<RootHelper> rootHelperProvider) {
    return new ProgramFragment_MembersInjector(rootHelperProvider);
  }

  public static MembersInjector<ProgramFragment> create(
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    return new ProgramFragment_MembersInjector(Providers.asDaggerProvider(rootHelperProvider));
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    // The provider is queried on every injection, so injecting two fragments asks for a RootHelper
    // twice.
    injectRootHelper(instance, rootHelperProvider.get());
  }

  public static void injectRootHelper(ProgramFragment instance, RootHelper rootHelper) {
    // A plain field assignment that overwrites any value already set.
    instance.rootHelper = rootHelper;
  }
}
