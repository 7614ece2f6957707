/*
 * Creates PrayersTagsViewModel objects. Each time get() is called, it resolves the stored
 * PrayersRepository provider and hands the result to the constructor through newInstance.
 */
package com.lorsara.ru.ui.prayers_list;

import com.lorsara.ru.business.PrayersRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PrayersTagsViewModel_Factory implements Factory<PrayersTagsViewModel> {
  private final Provider<PrayersRepository> prayersRepositoryProvider;

  public PrayersTagsViewModel_Factory(Provider<PrayersRepository> prayersRepositoryProvider) {
    this.prayersRepositoryProvider = prayersRepositoryProvider;
  }

  @Override
  public PrayersTagsViewModel get() {
    return newInstance(prayersRepositoryProvider.get());
  }

  public static PrayersTagsViewModel_Factory create(
      javax.inject.Provider<PrayersRepository> prayersRepositoryProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider; otherwise this matches the
    // other create overload.
    return new PrayersTagsViewModel_Factory(Providers.asDaggerProvider(prayersRepositoryProvider));
  }

  public static PrayersTagsViewModel_Factory create(
      Provider<PrayersRepository> prayersRepositoryProvider) {
    return new PrayersTagsViewModel_Factory(prayersRepositoryProvider);
  }

  /**
   * A static entry point that skips providers entirely, for callers that already have a
   * PrayersRepository.
   */
  public static PrayersTagsViewModel newInstance(PrayersRepository prayersRepository) {
    return new PrayersTagsViewModel(prayersRepository);
  }
}
