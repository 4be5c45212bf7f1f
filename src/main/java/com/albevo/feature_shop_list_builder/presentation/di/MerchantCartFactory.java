/*
 * Produces a MerchantCart by passing seven values to
 * ShopListBuilderModule.provideCheckedCartDelegate. get() resolves the providers in parameter
 * order, then newInstance calls the module and throws NullPointerException on a null result. It
 * shares five inputs with CartDelegateFactory, adds CheckAddToCombinedCartUseCase, and puts
 * FeatureManager before CartOperations. No result is kept here; the component scopes it.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MerchantCartFactory implements Factory<MerchantCart> {
  private final ShopListBuilderModule module;

  private final Provider<CartUseCase> p0Provider;

  private final Provider<DeliveryFeeDialogBuilder> p1Provider;

  private final Provider<CartPanelUseCase> p2Provider;

  private final Provider<CartController> p3Provider;

  private final Provider<FeatureManager> p4Provider;

  private final Provider<CartOperations> p5Provider;

  private final Provider<CheckAddToCombinedCartUseCase> p6Provider;

  /**
   * Only stores references; no provider is asked for a value until get().
   */
  public MerchantCartFactory(ShopListBuilderModule module, Provider<CartUseCase> p0Provider,
      Provider<DeliveryFeeDialogBuilder> p1Provider, Provider<CartPanelUseCase> p2Provider,
      Provider<CartController> p3Provider, Provider<FeatureManager> p4Provider,
      Provider<CartOperations> p5Provider, Provider<CheckAddToCombinedCartUseCase> p6Provider) {
    this.module = module;
    this.p0Provider = p0Provider;
    this.p1Provider = p1Provider;
    this.p2Provider = p2Provider;
    this.p3Provider = p3Provider;
    this.p4Provider = p4Provider;
    this.p5Provider = p5Provider;
    this.p6Provider = p6Provider;
  }

  /**
   * If a provider throws, those after it are not called and the module is never reached.
   */
  @Override
  public MerchantCart get() {
    return newInstance(module, p0Provider.get(), p1Provider.get(), p2Provider.get(), p3Provider.get(), p4Provider.get(), p5Provider.get(), p6Provider.get());
  }

  public static MerchantCartFactory create(ShopListBuilderModule module,
      Provider<CartUseCase> p0Provider, Provider<DeliveryFeeDialogBuilder> p1Provider,
      Provider<CartPanelUseCase> p2Provider, Provider<CartController> p3Provider,
      Provider<FeatureManager> p4Provider, Provider<CartOperations> p5Provider,
      Provider<CheckAddToCombinedCartUseCase> p6Provider) {
    return new MerchantCartFactory(module, p0Provider, p1Provider, p2Provider, p3Provider, p4Provider, p5Provider, p6Provider);
  }

  /**
   * Can be called directly with seven ready values. The module's object is returned as is once it
   * passes the null check.
   */
  public static MerchantCart newInstance(ShopListBuilderModule instance, CartUseCase p0,
      DeliveryFeeDialogBuilder p1, CartPanelUseCase p2, CartController p3, FeatureManager p4,
      CartOperations p5, CheckAddToCombinedCartUseCase p6) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckedCartDelegate(p0, p1, p2, p3, p4, p5, p6));
  }
}
