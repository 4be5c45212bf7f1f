/*
 * Builds a GroceryObjectIdProvider from the injected AppConfig. get() resolves the config through
 * the provider each time and passes it to the static provideController, so each call returns a
 * newly constructed instance and nothing is cached here.
 */
package app.inject.session;

import com.calleria.AppConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<GroceryObjectIdProvider> {
  private final Provider<AppConfig> provider;

  public ControllerFactory(final Provider<AppConfig> provider) {
    this.provider = provider;
  }

  public static ControllerFactory create(final Provider<AppConfig> provider) {
    return new ControllerFactory(provider);
  }

  public static GroceryObjectIdProvider provideController(final AppConfig appConfig) {
    return new GroceryObjectIdProvider(appConfig);
  }

  @Override
  public GroceryObjectIdProvider get() {
    return provideController(provider.get());
  }
}
