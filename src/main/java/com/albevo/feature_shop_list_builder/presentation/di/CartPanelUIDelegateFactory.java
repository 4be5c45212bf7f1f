/*
 * Builds a CartPanelUIDelegate from one CartDelegate through
 * ShopListBuilderModule.provideCartPanelUIDelegate. get() resolves the CartDelegate provider
 * first, then newInstance checks the module's result for null.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartPanelUIDelegateFactory implements Factory<CartPanelUIDelegate> {
  private final ShopListBuilderModule module;

  private final Provider<CartDelegate> p0Provider;

  public CartPanelUIDelegateFactory(ShopListBuilderModule module, Provider<CartDelegate> p0Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
  }

  @Override
  public CartPanelUIDelegate get() {
    return newInstance(module, p0Provider.get());
  }

  public static CartPanelUIDelegateFactory create(ShopListBuilderModule module,
      Provider<CartDelegate> p0Provider) {
    return new CartPanelUIDelegateFactory(module, p0Provider);
  }

  /**
   * A null from provideCartPanelUIDelegate ends in a NullPointerException here instead of being
   * handed to the fragment.
   */
  public static CartPanelUIDelegate newInstance(ShopListBuilderModule instance, CartDelegate p0) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartPanelUIDelegate(p0));
  }
}
