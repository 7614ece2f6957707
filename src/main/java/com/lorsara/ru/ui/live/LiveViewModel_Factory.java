/*
 * Builds LiveViewModel objects for Dagger. It holds a provider of RootHelper, and on each get() it
 * asks that provider for a RootHelper and passes it to the view model's constructor through
 * newInstance.
 */
package com.lorsara.ru.ui.live;

import com.lorsara.ru.base.RootHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
  private final Provider<RootHelper> rootHelperProvider;

  public LiveViewModel_Factory(Provider<RootHelper> rootHelperProvider) {
    this.rootHelperProvider = rootHelperProvider;
  }

  @Override
  public LiveViewModel get() {
    // The provider is resolved on every call, so each get() yields a new LiveViewModel.
    return newInstance(rootHelperProvider.get());
  }

  public static LiveViewModel_Factory create(
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    return new LiveViewModel_Factory(Providers.asDaggerProvider(rootHelperProvider));
  }

  public static LiveViewModel_Factory create(Provider<RootHelper> rootHelperProvider) {
    return new LiveViewModel_Factory(rootHelperProvider);
  }

  public static LiveViewModel newInstance(RootHelper rootHelper) {
    return new LiveViewModel(rootHelper);
  }
}
