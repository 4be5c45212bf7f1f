/*
 * Builds a CartPanelUIDelegate from a single CartDelegate by asking the SeltaRiaModule's
 * createCartPanelUIDelegate, with the same create, get and newInstance shape as the other module
 * factories.
 */
package com.albevo.feature_garrino_flash_sales.di;

import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartPanelUIDelegateFactory implements Factory<CartPanelUIDelegate> {
  private final SeltaRiaModule module;

  private final Provider<CartDelegate> cartDelegateProvider;

  public CartPanelUIDelegateFactory(SeltaRiaModule module,
      Provider<CartDelegate> cartDelegateProvider) {
    this.module = module;
    this.cartDelegateProvider = cartDelegateProvider;
  }

  @Override
  public CartPanelUIDelegate get() {
    // Uses whatever the CartDelegate provider returns; in the component that provider is cached,
    // so the panel delegate wraps the shared cart delegate.
    return newInstance(module, cartDelegateProvider.get());
  }

  public static CartPanelUIDelegateFactory create(SeltaRiaModule module,
      Provider<CartDelegate> cartDelegateProvider) {
    return new CartPanelUIDelegateFactory(module, cartDelegateProvider);
  }

  public static CartPanelUIDelegate newInstance(SeltaRiaModule module,
      CartDelegate cartDelegate) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createCartPanelUIDelegate(cartDelegate));
  }
}
