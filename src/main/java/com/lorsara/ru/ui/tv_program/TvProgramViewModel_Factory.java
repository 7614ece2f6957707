/*
 * Dagger factory that creates a new TvProgramViewModel at each get(), passing it the
 * TvProgramRepository its provider returns at that moment. newInstance builds one directly from a
 * repository, and the two create overloads take either provider kind, wrapping the javax.inject
 * one via Providers.asDaggerProvider.
 */
package com.lorsara.ru.ui.tv_program;

import com.lorsara.ru.business.TvProgramRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TvProgramViewModel_Factory implements Factory<TvProgramViewModel> {
  private final Provider<TvProgramRepository> tvProgramRepositoryProvider;

  public TvProgramViewModel_Factory(Provider<TvProgramRepository> tvProgramRepositoryProvider) {
    this.tvProgramRepositoryProvider = tvProgramRepositoryProvider;
  }

  @Override
  public TvProgramViewModel get() {
    // The repository is fetched on each call, so the repository's scope decides whether view
    // models share one.
    return newInstance(tvProgramRepositoryProvider.get());
  }

  public static TvProgramViewModel_Factory create(javax.inject.Provider<TvProgramRepository> tvProgramRepositoryProvider) {
    return new TvProgramViewModel_Factory(Providers.asDaggerProvider(tvProgramRepositoryProvider));
  }

  public static TvProgramViewModel_Factory create(Provider<TvProgramRepository> tvProgramRepositoryProvider) {
    return new TvProgramViewModel_Factory(tvProgramRepositoryProvider);
  }

  public static TvProgramViewModel newInstance(TvProgramRepository tvProgramRepository) {
    return new TvProgramViewModel(tvProgramRepository);
  }
}
