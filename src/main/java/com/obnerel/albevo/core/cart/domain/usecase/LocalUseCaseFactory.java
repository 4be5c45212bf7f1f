package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartSession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The only dependency is the cart session, resolved anew on each get(). Every call returns a
 * separate SingleCartAddCheckerImpl.
 */
public final class LocalUseCaseFactory implements Factory<SingleCartAddCheckerImpl> {
  private final Provider<CartSession> cartRepositoryProvider;

  public LocalUseCaseFactory(Provider<CartSession> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public SingleCartAddCheckerImpl get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static LocalUseCaseFactory create(Provider<CartSession> cartRepositoryProvider) {
    return new LocalUseCaseFactory(cartRepositoryProvider);
  }

  /**
   * Lets callers build a SingleCartAddCheckerImpl from a cart session they already hold, without going
   * through a provider.
   */
  public static SingleCartAddCheckerImpl newInstance(CartSession cartRepository) {
    return new SingleCartAddCheckerImpl(cartRepository);
  }
}
