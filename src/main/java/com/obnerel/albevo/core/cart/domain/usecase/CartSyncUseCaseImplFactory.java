/*
 * Supplies CartTypeUseCaseImpl objects to Dagger from a CartSession provider and a CartTypeMapper
 * provider: create stores the providers, get resolves them and newInstance constructs the object.
 */
package com.obnerel.albevo.core.cart.domain.usecase;

import app.cart.service.CartSession;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() returns a new CartTypeUseCaseImpl. The cart session and the CartTypeMapper are both
 * fetched from their providers at that moment.
 */
public final class CartSyncUseCaseImplFactory implements Factory<CartTypeUseCaseImpl> {
  private final Provider<CartSession> cartRepositoryProvider;

  private final Provider<CartTypeMapper> syncProvider;

  public CartSyncUseCaseImplFactory(Provider<CartSession> cartRepositoryProvider,
                                    Provider<CartTypeMapper> syncProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.syncProvider = syncProvider;
  }

  @Override
  public CartTypeUseCaseImpl get() {
    // The CartSession is fetched first because arguments run left to right; if either provider
    // throws, no CartTypeUseCaseImpl is built.
    return newInstance(cartRepositoryProvider.get(), syncProvider.get());
  }

  public static CartSyncUseCaseImplFactory create(Provider<CartSession> cartRepositoryProvider,
                                                  Provider<CartTypeMapper> syncProvider) {
    return new CartSyncUseCaseImplFactory(cartRepositoryProvider, syncProvider);
  }

  /**
   * Lets callers that already hold a session and a mapper skip the providers; both values go
   * unchanged to the CartTypeUseCaseImpl constructor, in this order.
   */
  public static CartTypeUseCaseImpl newInstance(CartSession cartRepository,
                                                CartTypeMapper sync) {
    return new CartTypeUseCaseImpl(cartRepository, sync);
  }
}
