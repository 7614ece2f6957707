/*
 * Supplies AboutViewModel instances to Dagger: the factory holds an IntentHelper provider and, on
 * each get(), fetches an IntentHelper and passes it through newInstance to the constructor.
 */
package com.lorsara.ru.ui.about;

import com.lorsara.ru.utils.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<IntentHelper> intentHelperProvider;

  public AboutViewModel_Factory(Provider<IntentHelper> intentHelperProvider) {
    this.intentHelperProvider = intentHelperProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(intentHelperProvider.get());
  }

  /**
   * Overload for javax.inject providers; asDaggerProvider wraps the argument so the stored field
   * has the Dagger Provider type.
   */
  public static AboutViewModel_Factory create(
      javax.inject.Provider<IntentHelper> intentHelperProvider) {
    return new AboutViewModel_Factory(Providers.asDaggerProvider(intentHelperProvider));
  }

  public static AboutViewModel_Factory create(Provider<IntentHelper> intentHelperProvider) {
    return new AboutViewModel_Factory(intentHelperProvider);
  }

  public static AboutViewModel newInstance(IntentHelper intentHelper) {
    return new AboutViewModel(intentHelper);
  }
}
