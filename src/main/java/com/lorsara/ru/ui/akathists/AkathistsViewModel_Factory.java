/*
 * Creates AkathistsViewModel instances with a PrayersRepository dependency. The static create
 * overloads build the factory, get() resolves the repository from the stored provider, and
 * newInstance performs the construction, so code that already has a repository can call
 * newInstance directly.
 */
package com.lorsara.ru.ui.akathists;

import com.lorsara.ru.business.PrayersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AkathistsViewModel_Factory implements Factory<AkathistsViewModel> {
  private final Provider<PrayersRepository> prayersRepositoryProvider;

  public AkathistsViewModel_Factory(Provider<PrayersRepository> prayersRepositoryProvider) {
    this.prayersRepositoryProvider = prayersRepositoryProvider;
  }

  @Override
  public AkathistsViewModel get() {
    // The repository is looked up at each get() call rather than when the factory is built, so the
    // provider is queried only when a view model is requested.
    return newInstance(prayersRepositoryProvider.get());
  }

  public static AkathistsViewModel_Factory create(
      javax.inject.Provider<PrayersRepository> prayersRepositoryProvider) {
    return new AkathistsViewModel_Factory(Providers.asDaggerProvider(prayersRepositoryProvider));
  }

  public static AkathistsViewModel_Factory create(
      Provider<PrayersRepository> prayersRepositoryProvider) {
    return new AkathistsViewModel_Factory(prayersRepositoryProvider);
  }

  public static AkathistsViewModel newInstance(PrayersRepository prayersRepository) {
    return new AkathistsViewModel(prayersRepository);
  }
}
