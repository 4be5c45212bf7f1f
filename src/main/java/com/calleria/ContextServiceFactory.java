/*
 * Supplies MockHeaderPrefs from a Context alone; each get() resolves the Context provider and
 * constructs a new MockHeaderPrefs, the type the other factories in this package receive through
 * their own providers.
 */
package com.calleria;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextServiceFactory implements Factory<MockHeaderPrefs> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MockHeaderPrefs get() {
    return provideContextService(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static MockHeaderPrefs provideContextService(Context context) {
    return new MockHeaderPrefs(context);
  }
}
