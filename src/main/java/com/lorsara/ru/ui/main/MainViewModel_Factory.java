/*
 * Constructs MainViewModel instances from six dependencies: the main, prayers, settings and
 * TV-program repositories, a CacheInterceptor and a RootHelper. Each dependency is held as a
 * provider and is resolved only when get() runs. The results go to newInstance, which calls the
 * view model constructor. The two create overloads build the same factory, but one first wraps
 * every javax.inject provider with Providers.asDaggerProvider. Between calls, the factory keeps no
 * state other than the six stored providers.
 */
package com.lorsara.ru.ui.main;

import com.lorsara.ru.base.RootHelper;
import com.lorsara.ru.business.MainRepository;
import com.lorsara.ru.business.PrayersRepository;
import com.lorsara.ru.business.SettingsRepository;
import com.lorsara.ru.business.TvProgramRepository;
import com.lorsara.ru.utils.CacheInterceptor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * The providers are stored as given and not read until get(), so constructing the factory does
   * not build any dependency.
   */
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<PrayersRepository> prayersRepositoryProvider;

  private final Provider<CacheInterceptor> interceptorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<TvProgramRepository> tvProgramRepositoryProvider;

  private final Provider<RootHelper> rootHelperProvider;

  public MainViewModel_Factory(Provider<MainRepository> mainRepositoryProvider,
      Provider<PrayersRepository> prayersRepositoryProvider,
      Provider<CacheInterceptor> interceptorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TvProgramRepository> tvProgramRepositoryProvider,
      Provider<RootHelper> rootHelperProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.prayersRepositoryProvider = prayersRepositoryProvider;
    this.interceptorProvider = interceptorProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.tvProgramRepositoryProvider = tvProgramRepositoryProvider;
    this.rootHelperProvider = rootHelperProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls each provider's get() in parameter order, from the main repository first to the
    // RootHelper last, and then constructs the view model. Calling get() twice builds two separate
    // MainViewModel objects; whether they share a repository instance depends on what the
    // providers return.
    return newInstance(mainRepositoryProvider.get(), prayersRepositoryProvider.get(), interceptorProvider.get(), settingsRepositoryProvider.get(), tvProgramRepositoryProvider.get(), rootHelperProvider.get());
  }

  public static MainViewModel_Factory create(
      javax.inject.Provider<MainRepository> mainRepositoryProvider,
      javax.inject.Provider<PrayersRepository> prayersRepositoryProvider,
      javax.inject.Provider<CacheInterceptor> interceptorProvider,
      javax.inject.Provider<SettingsRepository> settingsRepositoryProvider,
      javax.inject.Provider<TvProgramRepository> tvProgramRepositoryProvider,
      javax.inject.Provider<RootHelper> rootHelperProvider) {
    // Each of the six arguments is adapted separately, so the resulting factory behaves exactly
    // like one built from dagger.internal providers.
    return new MainViewModel_Factory(Providers.asDaggerProvider(mainRepositoryProvider), Providers.asDaggerProvider(prayersRepositoryProvider), Providers.asDaggerProvider(interceptorProvider), Providers.asDaggerProvider(settingsRepositoryProvider), Providers.asDaggerProvider(tvProgramRepositoryProvider), Providers.asDaggerProvider(rootHelperProvider));
  }

  public static MainViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider,
      Provider<PrayersRepository> prayersRepositoryProvider,
      Provider<CacheInterceptor> interceptorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<TvProgramRepository> tvProgramRepositoryProvider,
      Provider<RootHelper> rootHelperProvider) {
    return new MainViewModel_Factory(mainRepositoryProvider, prayersRepositoryProvider, interceptorProvider, settingsRepositoryProvider, tvProgramRepositoryProvider, rootHelperProvider);
  }

  /**
   * Can be used without providers when a caller already holds the six objects; the argument order
   * here must match the MainViewModel constructor.
   */
  public static MainViewModel newInstance(MainRepository mainRepository,
      PrayersRepository prayersRepository, CacheInterceptor interceptor,
      SettingsRepository settingsRepository, TvProgramRepository tvProgramRepository,
      RootHelper rootHelper) {
    return new MainViewModel(mainRepository, prayersRepository, interceptor, settingsRepository, tvProgramRepository, rootHelper);
  }
}
