/*
 * Creates EvangelieListViewModel instances whose only dependency is a PrayersRepository. get()
 * resolves the repository from the stored provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.lorsara.ru.ui.evangelie;

import com.lorsara.ru.business.PrayersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EvangelieListViewModel_Factory implements Factory<EvangelieListViewModel> {
  private final Provider<PrayersRepository> prayersRepositoryProvider;

  public EvangelieListViewModel_Factory(Provider<PrayersRepository> prayersRepositoryProvider) {
    this.prayersRepositoryProvider = prayersRepositoryProvider;
  }

  @Override
  public EvangelieListViewModel get() {
    return newInstance(prayersRepositoryProvider.get());
  }

  /**
   * Accepts a javax.inject provider and wraps it with asDaggerProvider, since the constructor only
   * takes the Dagger Provider type.
   */
  public static EvangelieListViewModel_Factory create(
      javax.inject.Provider<PrayersRepository> prayersRepositoryProvider) {
    return new EvangelieListViewModel_Factory(Providers.asDaggerProvider(prayersRepositoryProvider));
  }

  public static EvangelieListViewModel_Factory create(
      Provider<PrayersRepository> prayersRepositoryProvider) {
    return new EvangelieListViewModel_Factory(prayersRepositoryProvider);
  }

  /**
   * Static, so callers that already hold a repository can build the view model without a provider.
   */
  public static EvangelieListViewModel newInstance(PrayersRepository prayersRepository) {
    return new EvangelieListViewModel(prayersRepository);
  }
}
