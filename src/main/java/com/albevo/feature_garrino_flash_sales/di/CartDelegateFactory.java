/*
 * Builds a CartDelegate by pulling six collaborators from their providers and handing them, with
 * the SeltaRiaModule, to the module's createCartDelegate method. The factory stores only
 * providers, so nothing is resolved until get runs, and each get asks every provider again. The
 * static create and newInstance let a caller either wire providers once or call the module
 * directly with ready values; both paths end in the same module call and the same null check. No
 * caching happens here: the SeltaRiaComponent wraps this factory in DoubleCheck to keep one
 * delegate per component.
 */
package com.albevo.feature_garrino_flash_sales.di;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDelegateFactory implements Factory<CartDelegate> {
  private final SeltaRiaModule module;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public CartDelegateFactory(SeltaRiaModule module, Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider, Provider<CartOperations> cartOperationsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.module = module;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public CartDelegate get() {
    // All six provider lookups happen before createCartDelegate is called, so a provider that
    // throws stops the build before the module sees any argument.
    return newInstance(module, cartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), cartOperationsProvider.get(), featureManagerProvider.get());
  }

  public static CartDelegateFactory create(SeltaRiaModule module,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new CartDelegateFactory(module, cartUseCaseProvider, deliveryFeeDialogBuilderProvider, cartPanelUseCaseProvider, cartControllerProvider, cartOperationsProvider, featureManagerProvider);
  }

  public static CartDelegate newInstance(SeltaRiaModule module, CartUseCase cartUseCase,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, CartPanelUseCase cartPanelUseCase,
      CartController cartController, CartOperations combinedCartUseCase,
      FeatureManager featureManager) {
    // The CartOperations value arrives under the name combinedCartUseCase and goes fifth into
    // createCartDelegate; a null result from the module throws NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(module.createCartDelegate(cartUseCase, deliveryFeeDialogBuilder, cartPanelUseCase, cartController, combinedCartUseCase, featureManager));
  }
}
