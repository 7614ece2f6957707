/*
 * Fills the rootHelper field of a MainFragment that already exists. injectMembers pulls a
 * RootHelper from the stored provider and hands it to injectRootHelper, which does the plain field
 * write. The two create overloads differ only in that one accepts a javax.inject provider and
 * wraps it first.
 */
package com.lorsara.ru.ui.main;

import com.lorsara.ru.base.RootHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<RootHelper> rootHelperProvider;

  public MainFragment_MembersInjector(Provider<RootHelper> rootHelperProvider) {
    this.rootHelperProvider = rootHelperProvider;
  }

  public static MembersInjector<MainFragment> create(Provider<RootHelper> rootHelperProvider) {
    return new MainFragment_MembersInjector(rootHelperProvider);
  }

  public static MembersInjector<MainFragment> create(
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    return new MainFragment_MembersInjector(Providers.asDaggerProvider(rootHelperProvider));
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectRootHelper(instance, rootHelperProvider.get());
  }

  public static void injectRootHelper(MainFragment instance, RootHelper rootHelper) {
    // This is a direct write from another class, so the field must be at least package-visible.
    instance.rootHelper = rootHelper;
  }
}
