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

import ji.a_2;

import app.favorite.product.FavoriteProductsMapper;
import app.favorite.product.ProductDataMapper;

/**
 * Builds a FavoriteProductViewModel from ten providers. Field names do not match their types, so
 * wire by type and argument position, not by name.
 */
public final class FavoriteProductViewModel_Factory implements Factory<FavoriteProductViewModel> {
  private final a_2<FavoriteProductGateway> productUseCaseProvider;

  private final a_2<ProductDataMapper> relatedProductUseCaseProvider;

  private final a_2<CartOperations> wishlistUseCaseProvider;

  private final a_2<CartPanelUseCase> cartPanelUseCaseProvider;

  private final a_2<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider;

  private final a_2<CartUseCase> cartUseCaseProvider;

  private final a_2<MerchantUseCase> merchantUseCaseProvider;

  private final a_2<FavoriteProductsMapper> addressUseCaseProvider;

  private final a_2<DeliveryFeeDialogBuilder> merchantRepositoryProvider;

  private final a_2<AnalyticsSender> analyticsProvider;

  public FavoriteProductViewModel_Factory(a_2<FavoriteProductGateway> productUseCaseProvider,
      a_2<ProductDataMapper> relatedProductUseCaseProvider,
      a_2<CartOperations> wishlistUseCaseProvider,
      a_2<CartPanelUseCase> cartPanelUseCaseProvider,
      a_2<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider,
      a_2<CartUseCase> cartUseCaseProvider, a_2<MerchantUseCase> merchantUseCaseProvider,
      a_2<FavoriteProductsMapper> addressUseCaseProvider,
      a_2<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      a_2<AnalyticsSender> analyticsProvider) {
    this.productUseCaseProvider = productUseCaseProvider;
    this.relatedProductUseCaseProvider = relatedProductUseCaseProvider;
    this.wishlistUseCaseProvider = wishlistUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartProductUseCaseProvider = cartProductUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call resolves all ten providers and constructs a new view model; nothing is cached here.
   */
  @Override
  public FavoriteProductViewModel get() {
    // Argument order must match the newInstance signature exactly, since several positions differ
    // from what their provider names suggest.
    return newInstance(productUseCaseProvider.get(),
        relatedProductUseCaseProvider.get(),
        wishlistUseCaseProvider.get(),
        cartPanelUseCaseProvider.get(),
        cartProductUseCaseProvider.get(),
        cartUseCaseProvider.get(),
        merchantUseCaseProvider.get(),
        addressUseCaseProvider.get(),
        merchantRepositoryProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static entry point used by a component. It only stores the providers and resolves none of them
   * until get() is called.
   */
  public static FavoriteProductViewModel_Factory create(
      a_2<FavoriteProductGateway> productUseCaseProvider,
      a_2<ProductDataMapper> relatedProductUseCaseProvider,
      a_2<CartOperations> wishlistUseCaseProvider,
      a_2<CartPanelUseCase> cartPanelUseCaseProvider,
      a_2<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider,
      a_2<CartUseCase> cartUseCaseProvider, a_2<MerchantUseCase> merchantUseCaseProvider,
      a_2<FavoriteProductsMapper> addressUseCaseProvider,
      a_2<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      a_2<AnalyticsSender> analyticsProvider) {
    return new FavoriteProductViewModel_Factory(productUseCaseProvider, relatedProductUseCaseProvider, wishlistUseCaseProvider, cartPanelUseCaseProvider, cartProductUseCaseProvider, cartUseCaseProvider, merchantUseCaseProvider, addressUseCaseProvider, merchantRepositoryProvider, analyticsProvider);
  }

  /**
   * Direct constructor path for callers that already hold the ten dependencies, bypassing
   * providers. The order must stay in step with the FavoriteProductViewModel constructor.
   */
  public static FavoriteProductViewModel newInstance(FavoriteProductGateway productUseCase,
      ProductDataMapper relatedProductUseCase, CartOperations wishlistUseCase,
      CartPanelUseCase cartPanelUseCase, CheckAddToCombinedCartUseCase cartProductUseCase,
      CartUseCase cartUseCase, MerchantUseCase merchantUseCase,
      FavoriteProductsMapper addressUseCase, DeliveryFeeDialogBuilder merchantRepository,
      AnalyticsSender analytics) {
    return new FavoriteProductViewModel(productUseCase, relatedProductUseCase, wishlistUseCase, cartPanelUseCase, cartProductUseCase, cartUseCase, merchantUseCase, addressUseCase, merchantRepository, analytics);
  }
}
