/*
 * Supplies an AppConfig built from a Context and a MockHeaderPrefs. get() reads each provider once
 * per call and hands both values to provideCartStore. provideCartStore always constructs a new
 * AppConfig, so this factory keeps no instance between calls.
 */
package com.calleria;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartStoreFactory implements Factory<AppConfig> {
  private final Provider<Context> contextProvider;

  private final Provider<MockHeaderPrefs> contextServiceProvider;

  public CartStoreFactory(Provider<Context> contextProvider,
      Provider<MockHeaderPrefs> contextServiceProvider) {
    this.contextProvider = contextProvider;
    this.contextServiceProvider = contextServiceProvider;
  }

  @Override
  public AppConfig get() {
    return provideCartStore(contextProvider.get(), contextServiceProvider.get());
  }

  public static CartStoreFactory create(Provider<Context> contextProvider,
      Provider<MockHeaderPrefs> contextServiceProvider) {
    return new CartStoreFactory(contextProvider, contextServiceProvider);
  }

  /**
   * Argument order matches the AppConfig constructor: context first, then MockHeaderPrefs.
   */
  public static AppConfig provideCartStore(Context context, MockHeaderPrefs contextService) {
    return new AppConfig(context, contextService);
  }
}
