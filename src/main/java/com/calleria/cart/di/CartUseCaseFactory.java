/*
 * Yields a CartPromotionBannerSource by asking CartModule to build it from a KMMUseCaseProvider.
 * The module is fixed at construction, while the KMMUseCaseProvider is resolved afresh on every
 * get() and passed straight through.
 */
package com.calleria.cart.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import cart.promotion.CartPromotionBannerSource;

public final class CartUseCaseFactory implements Factory<CartPromotionBannerSource> {
  private final CartModule module;

  /**
   * Queried inside get(), not in the constructor, so creating this factory does not resolve the
   * shared-module provider.
   */
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public CartUseCaseFactory(CartModule module, Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public CartPromotionBannerSource get() {
    return provideCartUseCase(module, kmmUseCaseProvider.get());
  }

  public static CartUseCaseFactory create(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new CartUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static CartPromotionBannerSource provideCartUseCase(CartModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // A null result from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCartPromotionBannerSource(kmmUseCaseProvider));
  }
}
