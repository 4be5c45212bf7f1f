/*
 * Builds PrimeCategoryViewModel instances for Dagger from ten dependencies: feature toggles, a
 * delivery fee dialog builder, several cart use cases and a cart controller, two merchant use
 * cases and a PrimeCategoryMapper. The constructor and create() only store ten providers. get()
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor. newInstance can also be called directly when the caller already holds the ten
 * objects.
 */
package com.calleria.merchant.presentation.category.prime;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.brimedex.PrimeCategoryMapper;

/**
 * Implements Factory so that each get() returns a new view model; nothing is cached here, and
 * whether the dependencies are shared depends on the providers passed in.
 */
public final class PrimeCategoryViewModel_Factory implements Factory<PrimeCategoryViewModel> {
  /**
   * There is one provider per view model constructor argument, kept in the same order as
   * newInstance's parameters.
   */
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartOperations> cartItemsUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> tokenProvider;

  private final Provider<CheckAddToCombinedCartUseCase> productUseCaseProvider;

  private final Provider<MerchantSummaryUseCase> merchantUseCaseProvider;

  private final Provider<MerchantUseCase> marketplaceUseCaseProvider;

  private final Provider<PrimeCategoryMapper> navigatorProvider;

  public PrimeCategoryViewModel_Factory(Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartItemsUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> tokenProvider,
      Provider<CheckAddToCombinedCartUseCase> productUseCaseProvider,
      Provider<MerchantSummaryUseCase> merchantUseCaseProvider,
      Provider<MerchantUseCase> marketplaceUseCaseProvider,
      Provider<PrimeCategoryMapper> navigatorProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.merchantProvider = merchantProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartItemsUseCaseProvider = cartItemsUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.tokenProvider = tokenProvider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.marketplaceUseCaseProvider = marketplaceUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static twin of the constructor; the ten providers are stored but not called, so no dependency
   * is created until get() runs.
   */
  public static PrimeCategoryViewModel_Factory create(
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryFeeDialogBuilder> merchantProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartItemsUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> tokenProvider,
      Provider<CheckAddToCombinedCartUseCase> productUseCaseProvider,
      Provider<MerchantSummaryUseCase> merchantUseCaseProvider,
      Provider<MerchantUseCase> marketplaceUseCaseProvider,
      Provider<PrimeCategoryMapper> navigatorProvider) {
    return new PrimeCategoryViewModel_Factory(featureToggleProvider, merchantProvider,
        cartUseCaseProvider, cartItemsUseCaseProvider, cartPanelUseCaseProvider, tokenProvider,
        productUseCaseProvider, merchantUseCaseProvider, marketplaceUseCaseProvider,
        navigatorProvider);
  }

  /**
   * Construction from ready-made objects; passes every argument through unchanged and in the same
   * position to the PrimeCategoryViewModel constructor.
   */
  public static PrimeCategoryViewModel newInstance(FeatureManager featureToggle,
      DeliveryFeeDialogBuilder merchant, CartUseCase cartUseCase, CartOperations cartItemsUseCase,
      CartPanelUseCase cartPanelUseCase, CartController token,
      CheckAddToCombinedCartUseCase productUseCase, MerchantSummaryUseCase merchantUseCase,
      MerchantUseCase marketplaceUseCase, PrimeCategoryMapper navigator) {
    return new PrimeCategoryViewModel(featureToggle, merchant, cartUseCase, cartItemsUseCase, cartPanelUseCase, token, productUseCase, merchantUseCase, marketplaceUseCase, navigator);
  }

  /**
   * Calls get() on all ten providers left to right, as Java evaluates arguments, so any provider
   * that builds its object lazily does so here on each call. Because newInstance uses new, two
   * get() calls yield two distinct PrimeCategoryViewModel objects even when every provider returns
   * the same shared dependencies.
   */
  @Override
  public PrimeCategoryViewModel get() {
    return newInstance(featureToggleProvider.get(), merchantProvider.get(),
        cartUseCaseProvider.get(), cartItemsUseCaseProvider.get(), cartPanelUseCaseProvider.get(), tokenProvider.get(), productUseCaseProvider.get(), merchantUseCaseProvider.get(), marketplaceUseCaseProvider.get(), navigatorProvider.get());
  }
}
