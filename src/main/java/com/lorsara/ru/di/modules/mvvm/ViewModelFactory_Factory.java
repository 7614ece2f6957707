/*
 * Dagger factory that builds a ViewModelFactory from a map of ViewModel classes to their
 * providers. At each get() it fetches the map from creatorsProvider and creates a new factory. The
 * create overloads accept either provider kind and wrap the javax.inject one.
 */
package com.lorsara.ru.di.modules.mvvm;

import androidx.lifecycle.ViewModel;
import java.util.Map;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  /**
   * The values stay javax.inject providers, so a ViewModel is built only when get() is called on
   * the provider for its class.
   */
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(Providers.asDaggerProvider(creatorsProvider));
  }

  public static ViewModelFactory_Factory create(Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
