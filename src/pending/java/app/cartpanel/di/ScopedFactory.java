/*
 * Supplies a CashbackRepository by taking a UserSessionSource from its provider and passing it to
 * the repository's constructor. Each get builds a new repository, and the factory keeps none
 * itself.
 */
package app.cartpanel.di;

import app.session.UserSessionSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScopedFactory implements Factory<CashbackRepository> {
  private final Provider<UserSessionSource> provider;

  public ScopedFactory(Provider<UserSessionSource> provider) {
    this.provider = provider;
  }

  @Override
  public CashbackRepository get() {
    return provideInstance(provider.get());
  }

  /**
   * Code that already holds a UserSessionSource can call this directly without going through a
   * provider.
   */
  public static CashbackRepository provideInstance(UserSessionSource userSessionSource) {
    return new CashbackRepository(userSessionSource);
  }

  public static ScopedFactory create(Provider<UserSessionSource> provider) {
    return new ScopedFactory(provider);
  }
}
