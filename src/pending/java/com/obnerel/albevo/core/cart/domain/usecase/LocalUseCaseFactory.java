package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartSession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The only dependency is the cart session, resolved anew on each get(). Every call returns a
 * separate LocalCartUseCase.
 */
public final class LocalUseCaseFactory implements Factory<LocalCartUseCase> {
  private final Provider<CartSession> cartRepositoryProvider;

  public LocalUseCaseFactory(Provider<CartSession> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public LocalCartUseCase get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static LocalUseCaseFactory create(Provider<CartSession> cartRepositoryProvider) {
    return new LocalUseCaseFactory(cartRepositoryProvider);
  }

  /**
   * Lets callers build a LocalCartUseCase from a cart session they already hold, without going
   * through a provider.
   */
  public static LocalCartUseCase newInstance(CartSession cartRepository) {
    return new LocalCartUseCase(cartRepository);
  }
}
