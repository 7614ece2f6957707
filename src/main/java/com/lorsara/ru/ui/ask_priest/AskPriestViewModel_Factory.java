/*
 * Creates AskPriestViewModel instances from a MainRepository provider: create wraps or stores the
 * provider, get() resolves a MainRepository, and newInstance calls the constructor with it.
 */
package com.lorsara.ru.ui.ask_priest;

import com.lorsara.ru.business.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AskPriestViewModel_Factory implements Factory<AskPriestViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public AskPriestViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public AskPriestViewModel get() {
    // Each call resolves the repository anew from the provider, so the binding of MainRepository
    // decides whether view models share one instance.
    return newInstance(mainRepositoryProvider.get());
  }

  public static AskPriestViewModel_Factory create(
      javax.inject.Provider<MainRepository> mainRepositoryProvider) {
    return new AskPriestViewModel_Factory(Providers.asDaggerProvider(mainRepositoryProvider));
  }

  /**
   * Stores the Dagger provider as given; unlike the javax.inject overload, no wrapping is needed.
   */
  public static AskPriestViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new AskPriestViewModel_Factory(mainRepositoryProvider);
  }

  public static AskPriestViewModel newInstance(MainRepository mainRepository) {
    return new AskPriestViewModel(mainRepository);
  }
}
