/*
 * Produces a CartDelegate by passing six provider values to
 * ShopListBuilderModule.provideCartDelegate. get() resolves the providers in parameter order and
 * forwards them, together with the module, to newInstance, which rejects a null result. Nothing is
 * cached here, so each get() asks the module again; DaggerShopListBuilderComponent wraps this
 * factory in DoubleCheck to keep one delegate per component.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartDelegateFactory implements Factory<CartDelegate> {
  /**
   * The same module object is also handed to the other module-backed factories built in
   * DaggerShopListBuilderComponent.initialize.
   */
  private final ShopListBuilderModule module;

  private final Provider<CartUseCase> p0Provider;

  private final Provider<DeliveryFeeDialogBuilder> p1Provider;

  private final Provider<CartPanelUseCase> p2Provider;

  private final Provider<CartController> p3Provider;

  private final Provider<CartOperations> p4Provider;

  private final Provider<FeatureManager> p5Provider;

  public CartDelegateFactory(ShopListBuilderModule module, Provider<CartUseCase> p0Provider,
      Provider<DeliveryFeeDialogBuilder> p1Provider, Provider<CartPanelUseCase> p2Provider,
      Provider<CartController> p3Provider, Provider<CartOperations> p4Provider,
      Provider<FeatureManager> p5Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
    this.p2Provider = p2Provider;
    this.p3Provider = p3Provider;
    this.p4Provider = p4Provider;
    this.p5Provider = p5Provider;
  }

  /**
   * If any provider throws, the providers after it are not called and the module is never reached.
   */
  @Override
  public CartDelegate get() {
    return newInstance(module, p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get());
  }

  public static CartDelegateFactory create(ShopListBuilderModule module,
      Provider<CartUseCase> p0Provider, Provider<DeliveryFeeDialogBuilder> p1Provider,
      Provider<CartPanelUseCase> p2Provider, Provider<CartController> p3Provider,
      Provider<CartOperations> p4Provider, Provider<FeatureManager> p5Provider) {
    return new CartDelegateFactory(module, p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider);
  }

  /**
   * Here p4 is CartOperations and p5 is FeatureManager, the reverse of MerchantCartFactory, so
   * callers must follow this signature. checkNotNullFromProvides throws NullPointerException if
   * provideCartDelegate returns null.
   */
  public static CartDelegate newInstance(ShopListBuilderModule instance, CartUseCase p0,
      DeliveryFeeDialogBuilder p1, CartPanelUseCase p2, CartController p3, CartOperations p4,
      FeatureManager p5) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartDelegate(p0, p1, p2, p3, p4, p5));
  }
}
