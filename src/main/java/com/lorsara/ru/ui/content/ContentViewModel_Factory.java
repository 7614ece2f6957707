/*
 * Builds ContentViewModel instances from two providers, one for SettingsRepository and one for
 * RootHelper. Both create overloads end with a factory holding Dagger providers, and get()
 * resolves both dependencies in constructor order before passing them to newInstance.
 */
package com.lorsara.ru.ui.content;

import com.lorsara.ru.base.RootHelper;
import com.lorsara.ru.business.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RootHelper> rootHelperProvider;

  public ContentViewModel_Factory(Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RootHelper> rootHelperProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rootHelperProvider = rootHelperProvider;
  }

  @Override
  public ContentViewModel get() {
    // The settings repository is resolved before the root helper, matching newInstance's parameter
    // list; if the first provider throws, the second is never queried.
    return newInstance(settingsRepositoryProvider.get(), rootHelperProvider.get());
  }

  public static ContentViewModel_Factory create(
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    // Each javax.inject provider is wrapped separately with asDaggerProvider, keeping the
    // settings-then-helper order.
    return new ContentViewModel_Factory(Providers.asDaggerProvider(settingsRepositoryProvider),
        Providers.asDaggerProvider(rootHelperProvider));
  }

  public static ContentViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RootHelper> rootHelperProvider) {
    return new ContentViewModel_Factory(settingsRepositoryProvider, rootHelperProvider);
  }

  public static ContentViewModel newInstance(SettingsRepository settingsRepository,
      RootHelper rootHelper) {
    return new ContentViewModel(settingsRepository, rootHelper);
  }
}
