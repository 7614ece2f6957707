/*
 * Hands Dagger a SettingsRepository built around a PreferencesManager, which is fetched from the
 * injected provider on each get(). The create overloads differ only in whether the provider must
 * first be adapted from javax.inject.
 */
package com.lorsara.ru.business;

import com.lorsara.ru.preferences.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public SettingsRepository_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SettingsRepository get() {
    // Each call constructs a fresh SettingsRepository. Whether several of them share one
    // PreferencesManager depends on the provider's binding, not on this class.
    return newInstance(preferencesManagerProvider.get());
  }

  public static SettingsRepository_Factory create(javax.inject.Provider<PreferencesManager> preferencesManagerProvider) {
    return new SettingsRepository_Factory(Providers.asDaggerProvider(preferencesManagerProvider));
  }

  public static SettingsRepository_Factory create(Provider<PreferencesManager> preferencesManagerProvider) {
    return new SettingsRepository_Factory(preferencesManagerProvider);
  }

  public static SettingsRepository newInstance(PreferencesManager preferencesManager) {
    return new SettingsRepository(preferencesManager);
  }
}
