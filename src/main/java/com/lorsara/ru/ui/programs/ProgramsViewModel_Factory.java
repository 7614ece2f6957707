/*
 * Produces ProgramsViewModel objects that depend on a MainRepository. The repository provider is
 * stored at construction and resolved in get(), and its result goes to the constructor through
 * newInstance.
 */
package com.lorsara.ru.ui.programs;

import com.lorsara.ru.business.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProgramsViewModel_Factory implements Factory<ProgramsViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public ProgramsViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public ProgramsViewModel get() {
    // Nothing is cached here, so each call yields a distinct ProgramsViewModel.
    return newInstance(mainRepositoryProvider.get());
  }

  public static ProgramsViewModel_Factory create(
      javax.inject.Provider<MainRepository> mainRepositoryProvider) {
    // Converts a javax.inject provider so that both create overloads store the same provider type.
    return new ProgramsViewModel_Factory(Providers.asDaggerProvider(mainRepositoryProvider));
  }

  public static ProgramsViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new ProgramsViewModel_Factory(mainRepositoryProvider);
  }

  public static ProgramsViewModel newInstance(MainRepository mainRepository) {
    return new ProgramsViewModel(mainRepository);
  }
}
