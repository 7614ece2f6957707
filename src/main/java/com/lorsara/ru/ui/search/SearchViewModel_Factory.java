/*
 * Creates SearchViewModel objects from a MainRepository. The factory stores a repository provider,
 * resolves it in get(), and passes the result to the constructor through newInstance.
 */
package com.lorsara.ru.ui.search;

import com.lorsara.ru.business.MainRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public SearchViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public SearchViewModel get() {
    // Runs the provider lookup on every call, so each get() returns a new SearchViewModel.
    return newInstance(mainRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(
      javax.inject.Provider<MainRepository> mainRepositoryProvider) {
    return new SearchViewModel_Factory(Providers.asDaggerProvider(mainRepositoryProvider));
  }

  public static SearchViewModel_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new SearchViewModel_Factory(mainRepositoryProvider);
  }

  /**
   * Bypasses providers for callers that already hold a MainRepository.
   */
  public static SearchViewModel newInstance(MainRepository mainRepository) {
    return new SearchViewModel(mainRepository);
  }
}
