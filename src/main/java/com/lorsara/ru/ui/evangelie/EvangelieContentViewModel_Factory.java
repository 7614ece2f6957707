/*
 * Builds EvangelieContentViewModel instances from three providers: SettingsRepository, RootHelper
 * and PrayersRepository. The constructor and both create overloads keep the providers in that
 * fixed order, and get() resolves all three in that order on every call. newInstance then forwards
 * them unchanged to the view model constructor, and code that already has the three objects can
 * call newInstance without a factory.
 */
package com.lorsara.ru.ui.evangelie;

import com.lorsara.ru.base.RootHelper;
import com.lorsara.ru.business.PrayersRepository;
import com.lorsara.ru.business.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EvangelieContentViewModel_Factory implements Factory<EvangelieContentViewModel> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RootHelper> rootHelperProvider;

  private final Provider<PrayersRepository> prayersRepositoryProvider;

  public EvangelieContentViewModel_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RootHelper> rootHelperProvider, Provider<PrayersRepository> prayersRepositoryProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.rootHelperProvider = rootHelperProvider;
    this.prayersRepositoryProvider = prayersRepositoryProvider;
  }

  @Override
  public EvangelieContentViewModel get() {
    // Arguments are evaluated left to right, so the settings repository is resolved first; if any
    // provider throws, the later ones are not queried and no view model is created.
    return newInstance(settingsRepositoryProvider.get(), rootHelperProvider.get(), prayersRepositoryProvider.get());
  }

  public static EvangelieContentViewModel_Factory create(
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<RootHelper> rootHelperProvider, javax.inject.Provider<PrayersRepository> prayersRepositoryProvider) {
    // Each of the three javax.inject providers is wrapped on its own, and the argument order must
    // stay settings, root helper, prayers to line up with the constructor.
    return new EvangelieContentViewModel_Factory(Providers.asDaggerProvider(settingsRepositoryProvider),
        Providers.asDaggerProvider(rootHelperProvider), Providers.asDaggerProvider(prayersRepositoryProvider));
  }

  public static EvangelieContentViewModel_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RootHelper> rootHelperProvider, Provider<PrayersRepository> prayersRepositoryProvider) {
    return new EvangelieContentViewModel_Factory(settingsRepositoryProvider, rootHelperProvider, prayersRepositoryProvider);
  }

  public static EvangelieContentViewModel newInstance(SettingsRepository settingsRepository,
      RootHelper rootHelper, PrayersRepository prayersRepository) {
    return new EvangelieContentViewModel(settingsRepository, rootHelper, prayersRepository);
  }
}
