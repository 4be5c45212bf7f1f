/*
 * Builds FavoriteProductViewModel instances for Dagger from ten dependency providers. create wraps
 * the providers in a factory. get resolves each provider in turn and hands the ten results to
 * newInstance, which calls the view-model constructor. Nothing is cached here, so every get call
 * yields a new view model and calls get on all ten providers; whether those dependencies are
 * shared depends on how each provider is scoped.
 */
package com.albevo.feature_favorite_product.presentation.viewmodel;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import app.favoriteproduct.FavoriteProductGateway;

import javax.inject.Provider;

import app.favorite.product.FavoriteProductsMapper;
import app.favorite.product.ProductDataMapper;

/**
 * Builds a FavoriteProductViewModel from ten providers.
 */
public final class FavoriteProductViewModel_Factory implements Factory<FavoriteProductViewModel> {
  /**
   * Each provider field is read only by get, and the fields follow the constructor's parameter
   * order, which is also the order the values reach newInstance.
   */
  private final Provider<FavoriteProductGateway> favoriteProductGatewayProvider;

  private final Provider<ProductDataMapper> productDataMapperProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<FavoriteProductsMapper> favoriteProductsMapperProvider;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Only stores the ten providers and calls none of them, so nothing is resolved until get runs; a
   * null provider is not checked here and surfaces only when get dereferences it.
   */
  public FavoriteProductViewModel_Factory(Provider<FavoriteProductGateway> favoriteProductGatewayProvider,
      Provider<ProductDataMapper> productDataMapperProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<FavoriteProductsMapper> favoriteProductsMapperProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.favoriteProductGatewayProvider = favoriteProductGatewayProvider;
    this.productDataMapperProvider = productDataMapperProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.favoriteProductsMapperProvider = favoriteProductsMapperProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Resolves the providers left to right, from the gateway to the analytics sender, so a provider
   * that throws stops the build before later providers are asked.
   */
  @Override
  public FavoriteProductViewModel get() {
    // Argument order must match the newInstance signature exactly.
    return newInstance(favoriteProductGatewayProvider.get(),
        productDataMapperProvider.get(),
        cartOperationsProvider.get(),
        cartPanelUseCaseProvider.get(),
        checkAddToCombinedCartUseCaseProvider.get(),
        cartUseCaseProvider.get(),
        merchantUseCaseProvider.get(),
        favoriteProductsMapperProvider.get(),
        deliveryFeeDialogBuilderProvider.get(),
        analyticsSenderProvider.get());
  }

  /**
   * Static entry point that only forwards the same ten providers, in the same order, to the
   * constructor.
   */
  public static FavoriteProductViewModel_Factory create(
      Provider<FavoriteProductGateway> favoriteProductGatewayProvider,
      Provider<ProductDataMapper> productDataMapperProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<FavoriteProductsMapper> favoriteProductsMapperProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new FavoriteProductViewModel_Factory(favoriteProductGatewayProvider, productDataMapperProvider, cartOperationsProvider, cartPanelUseCaseProvider, checkAddToCombinedCartUseCaseProvider, cartUseCaseProvider, merchantUseCaseProvider, favoriteProductsMapperProvider, deliveryFeeDialogBuilderProvider, analyticsSenderProvider);
  }

  /**
   * Lets a caller that already holds the ten objects build the view model without providers; get
   * also goes through here, so the view-model constructor is called from this one place.
   */
  public static FavoriteProductViewModel newInstance(FavoriteProductGateway favoriteProductGateway,
      ProductDataMapper productDataMapper, CartOperations cartOperations,
      CartPanelUseCase cartPanelUseCase, CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase,
      CartUseCase cartUseCase, MerchantUseCase merchantUseCase,
      FavoriteProductsMapper favoriteProductsMapper, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      AnalyticsSender analyticsSender) {
    return new FavoriteProductViewModel(favoriteProductGateway, productDataMapper, cartOperations, cartPanelUseCase, checkAddToCombinedCartUseCase, cartUseCase, merchantUseCase, favoriteProductsMapper, deliveryFeeDialogBuilder, analyticsSender);
  }
}
