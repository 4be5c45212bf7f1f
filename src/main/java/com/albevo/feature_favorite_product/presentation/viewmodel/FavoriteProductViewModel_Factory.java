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
 * Builds a FavoriteProductViewModel from ten providers. Field names do not match their types, so
 * wire by type and argument position, not by name.
 */
public final class FavoriteProductViewModel_Factory implements Factory<FavoriteProductViewModel> {
  private final Provider<FavoriteProductGateway> productUseCaseProvider;

  private final Provider<ProductDataMapper> relatedProductUseCaseProvider;

  private final Provider<CartOperations> wishlistUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<FavoriteProductsMapper> addressUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public FavoriteProductViewModel_Factory(Provider<FavoriteProductGateway> productUseCaseProvider,
      Provider<ProductDataMapper> relatedProductUseCaseProvider,
      Provider<CartOperations> wishlistUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<FavoriteProductsMapper> addressUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider) {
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
      Provider<FavoriteProductGateway> productUseCaseProvider,
      Provider<ProductDataMapper> relatedProductUseCaseProvider,
      Provider<CartOperations> wishlistUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartProductUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<FavoriteProductsMapper> addressUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider) {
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
