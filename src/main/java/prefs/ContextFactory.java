/*
 * Dagger factory that builds a new AppPreferences from a Context taken from the injected provider.
 * Each get call creates a fresh instance.
 */
package prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory implements Factory<AppPreferences> {
  private final Provider<Context> provider;

  public ContextFactory(Provider<Context> provider) {
    this.provider = provider;
  }

  public static ContextFactory create(Provider<Context> provider) {
    return new ContextFactory(provider);
  }

  public static AppPreferences provide(Context context) {
    return new AppPreferences(context);
  }

  @Override
  public AppPreferences get() {
    // Every get builds a new AppPreferences; any sharing must come from the component's scoping.
    return provide(provider.get());
  }
}
