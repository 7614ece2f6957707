/*
 * Injects a RootHelper into the rootHelper field of an existing SearchFragment. injectMembers
 * obtains one from the stored provider and delegates the write to injectRootHelper, which can also
 * be called directly with a chosen helper.
 */
package com.lorsara.ru.ui.search;

import com.lorsara.ru.base.RootHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<RootHelper> rootHelperProvider;

  public SearchFragment_MembersInjector(Provider<RootHelper> rootHelperProvider) {
    this.rootHelperProvider = rootHelperProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<RootHelper> rootHelperProvider) {
    return new SearchFragment_MembersInjector(rootHelperProvider);
  }

  public static MembersInjector<SearchFragment> create(
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    // Wraps a javax.inject provider so that injectMembers reads from a dagger.internal provider in
    // both cases.
    return new SearchFragment_MembersInjector(Providers.asDaggerProvider(rootHelperProvider));
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectRootHelper(instance, rootHelperProvider.get());
  }

  public static void injectRootHelper(SearchFragment instance, RootHelper rootHelper) {
    // Assigns the field directly, so calling this again replaces the previous helper.
    instance.rootHelper = rootHelper;
  }
}
