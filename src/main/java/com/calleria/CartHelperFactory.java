/*
 * Builds a DeviceIdentifier for Dagger from a Context, AppPreferences and MockHeaderPrefs. get()
 * pulls one value from each provider and passes them to provideCartHelper. That method constructs
 * a new DeviceIdentifier, so every call to get() yields a distinct object and nothing is cached
 * here.
 */
package com.calleria;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;
import prefs.AppPreferences;

public final class CartHelperFactory implements Factory<DeviceIdentifier> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appSettingsProvider;

  private final Provider<MockHeaderPrefs> contextServiceProvider;

  public CartHelperFactory(Provider<Context> contextProvider,
      Provider<AppPreferences> appSettingsProvider,
      Provider<MockHeaderPrefs> contextServiceProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public DeviceIdentifier get() {
    // The providers are queried in argument order, context first, and only when get() runs, not
    // when the factory is created.
    return provideCartHelper(contextProvider.get(), appSettingsProvider.get(), contextServiceProvider.get());
  }

  public static CartHelperFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> appSettingsProvider,
      Provider<MockHeaderPrefs> contextServiceProvider) {
    return new CartHelperFactory(contextProvider, appSettingsProvider, contextServiceProvider);
  }

  /**
   * Constructs directly with no null check, unlike the module-backed factories in cart.di; callers
   * holding the three values can skip the providers.
   */
  public static DeviceIdentifier provideCartHelper(Context context, AppPreferences appSettings,
      MockHeaderPrefs contextService) {
    return new DeviceIdentifier(context, appSettings, contextService);
  }
}
