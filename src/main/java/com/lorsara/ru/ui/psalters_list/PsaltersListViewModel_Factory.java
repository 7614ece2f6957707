/*
 * Builds PsaltersListViewModel objects backed by a PrayersRepository. get() resolves the stored
 * provider and passes the repository to the constructor through newInstance. The two create
 * overloads differ only in the provider type they take.
 */
package com.lorsara.ru.ui.psalters_list;

import com.lorsara.ru.business.PrayersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PsaltersListViewModel_Factory implements Factory<PsaltersListViewModel> {
  private final Provider<PrayersRepository> prayersRepositoryProvider;

  public PsaltersListViewModel_Factory(Provider<PrayersRepository> prayersRepositoryProvider) {
    this.prayersRepositoryProvider = prayersRepositoryProvider;
  }

  @Override
  public PsaltersListViewModel get() {
    // Each call constructs a new view model, and the repository it gets is whatever the provider
    // returns at that moment.
    return newInstance(prayersRepositoryProvider.get());
  }

  public static PsaltersListViewModel_Factory create(
      javax.inject.Provider<PrayersRepository> prayersRepositoryProvider) {
    return new PsaltersListViewModel_Factory(Providers.asDaggerProvider(prayersRepositoryProvider));
  }

  public static PsaltersListViewModel_Factory create(
      Provider<PrayersRepository> prayersRepositoryProvider) {
    return new PsaltersListViewModel_Factory(prayersRepositoryProvider);
  }

  public static PsaltersListViewModel newInstance(PrayersRepository prayersRepository) {
    return new PsaltersListViewModel(prayersRepository);
  }
}
