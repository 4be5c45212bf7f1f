/*
 * Builds a MerchantCart by resolving seven cart and feature collaborators and passing them, with
 * the SeltaRiaModule, to createMerchantCart. Construction stores only providers; get resolves all
 * of them on each call and newInstance makes the module call and null check, so a caller can use
 * either the provider path or the direct one. The module is called again on every get; the
 * component's DoubleCheck wrapper is what keeps a single MerchantCart per component.
 */
package com.albevo.feature_garrino_flash_sales.di;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantCartFactory implements Factory<MerchantCart> {
  private final SeltaRiaModule module;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  /**
   * Unlike CartDelegateFactory, this factory also needs the combined-cart check use case, which is
   * the seventh argument to the module.
   */
  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  public MerchantCartFactory(SeltaRiaModule module, Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider) {
    this.module = module;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
  }

  @Override
  public MerchantCart get() {
    // Providers are asked in constructor order; the first one that throws stops the build before
    // createMerchantCart runs.
    return newInstance(module, cartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), featureManagerProvider.get(), cartOperationsProvider.get(), checkAddToCombinedCartUseCaseProvider.get());
  }

  public static MerchantCartFactory create(SeltaRiaModule module,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider) {
    // Wires providers only; no dependency is fetched until get.
    return new MerchantCartFactory(module, cartUseCaseProvider, deliveryFeeDialogBuilderProvider, cartPanelUseCaseProvider, cartControllerProvider, featureManagerProvider, cartOperationsProvider, checkAddToCombinedCartUseCaseProvider);
  }

  public static MerchantCart newInstance(SeltaRiaModule module, CartUseCase cartUseCase,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, CartPanelUseCase cartPanelUseCase,
      CartController cartController, FeatureManager featureManager,
      CartOperations cartOperations,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase) {
    // Argument order here puts FeatureManager before CartOperations, the reverse of
    // CartDelegateFactory, so each factory must stay in step with its own module method; a null
    // from createMerchantCart throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createMerchantCart(cartUseCase, deliveryFeeDialogBuilder, cartPanelUseCase, cartController, featureManager, cartOperations, checkAddToCombinedCartUseCase));
  }
}
