/*
 * Builds ProductViewModel instances on demand. The constructor, or the static create wrapper,
 * stores fourteen providers, one for each ProductViewModel constructor argument other than the
 * SavedStateHandle. createViewModel asks every provider for a value at call time and hands those
 * values, plus the caller's handle, to newViewModel, which invokes the ProductViewModel
 * constructor. Nothing is resolved when the creator is built, so a provider's get() runs only when
 * a view model is requested.
 */
package com.calleria.feature_product.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.di.MerchantPageEventSender;
import app.product.service.ProductService;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.feature_product.presentation.mapper.AdditionalDataMapper;
import com.calleria.feature_product.presentation.mapper.CheckedAdditionalDataMapper;
import com.calleria.feature_product.presentation.mapper.StoreMapper;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import menu.fetch.MenuFetcher;
import javax.inject.Provider;

public final class ProductViewModelCreator {
  /**
   * Each provider field is read only in createViewModel. Several names differ from the types they
   * carry: productRepositoryProvider supplies a MenuFetcher, merchantRepositoryProvider a
   * ProductService and cartRemoveUseCaseProvider a CheckAddToCombinedCartUseCase. Match these
   * fields by type, not by name.
   */
  private final Provider<FeatureManager> featureTogglesProvider;

  private final Provider<MenuFetcher> productRepositoryProvider;

  private final Provider<ProductService> merchantRepositoryProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartOperations> cartUpdateUseCaseProvider;

  private final Provider<CheckAddToCombinedCartUseCase> cartRemoveUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<CheckedAdditionalDataMapper> checkedAdditionalDataMapperProvider;

  /**
   * Supplies the MerchantPageEventSender that is passed on as the formatter argument.
   */
  private final Provider<MerchantPageEventSender> formatterProvider;

  private final Provider<ProductFavoritesRepository> favoritesUseCaseProvider;

  private final Provider<StoreMapper> storeMapperProvider;

  private final Provider<AdditionalDataMapper> additionalDataMapperProvider;

  private final Provider<UserStore> storeRepositoryProvider;

  /**
   * Only stores the providers without calling any of them, so building a creator triggers no
   * dependency lookups.
   */
  public ProductViewModelCreator(Provider<FeatureManager> featureTogglesProvider,
      Provider<MenuFetcher> productRepositoryProvider,
      Provider<ProductService> merchantRepositoryProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartUpdateUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartRemoveUseCaseProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<CheckedAdditionalDataMapper> checkedAdditionalDataMapperProvider,
      Provider<MerchantPageEventSender> formatterProvider,
      Provider<ProductFavoritesRepository> favoritesUseCaseProvider,
      Provider<StoreMapper> storeMapperProvider,
      Provider<AdditionalDataMapper> additionalDataMapperProvider,
      Provider<UserStore> storeRepositoryProvider) {
    this.featureTogglesProvider = featureTogglesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
    this.cartRemoveUseCaseProvider = cartRemoveUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.checkedAdditionalDataMapperProvider = checkedAdditionalDataMapperProvider;
    this.formatterProvider = formatterProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.storeMapperProvider = storeMapperProvider;
    this.additionalDataMapperProvider = additionalDataMapperProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  /**
   * Static factory taking the same fourteen providers in the same order as the constructor. It
   * adds no checks and returns a new creator on each call.
   */
  public static ProductViewModelCreator create(Provider<FeatureManager> featureTogglesProvider,
      Provider<MenuFetcher> productRepositoryProvider,
      Provider<ProductService> merchantRepositoryProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartUpdateUseCaseProvider,
      Provider<CheckAddToCombinedCartUseCase> cartRemoveUseCaseProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<CheckedAdditionalDataMapper> checkedAdditionalDataMapperProvider,
      Provider<MerchantPageEventSender> formatterProvider,
      Provider<ProductFavoritesRepository> favoritesUseCaseProvider,
      Provider<StoreMapper> storeMapperProvider,
      Provider<AdditionalDataMapper> additionalDataMapperProvider,
      Provider<UserStore> storeRepositoryProvider) {
    return new ProductViewModelCreator(featureTogglesProvider, productRepositoryProvider, merchantRepositoryProvider, merchantUseCaseProvider, cartUseCaseProvider, cartUpdateUseCaseProvider, cartRemoveUseCaseProvider, analyticsProvider, checkedAdditionalDataMapperProvider, formatterProvider, favoritesUseCaseProvider, storeMapperProvider, additionalDataMapperProvider, storeRepositoryProvider);
  }

  /**
   * Calls the ProductViewModel constructor with the arguments in exactly this order, handle first.
   * Positions rather than names tie the arguments together, so adding or reordering a view-model
   * dependency means changing this list, the constructor and createViewModel together.
   */
  public static ProductViewModel newViewModel(SavedStateHandle savedStateHandle,
      FeatureManager featureToggles, MenuFetcher productRepository,
      ProductService merchantRepository, MerchantUseCase merchantUseCase,
      CartUseCase cartUseCase, CartOperations cartUpdateUseCase,
      CheckAddToCombinedCartUseCase cartRemoveUseCase, AnalyticsSender analytics,
      CheckedAdditionalDataMapper checkedAdditionalDataMapper,
      MerchantPageEventSender formatter, ProductFavoritesRepository favoritesUseCase,
      StoreMapper storeMapper, AdditionalDataMapper additionalDataMapper,
      UserStore storeRepository) {
    return new ProductViewModel(savedStateHandle, featureToggles, productRepository, merchantRepository, merchantUseCase, cartUseCase, cartUpdateUseCase, cartRemoveUseCase, analytics, checkedAdditionalDataMapper, formatter, favoritesUseCase, storeMapper, additionalDataMapper, storeRepository);
  }

  /**
   * Resolves every dependency now and then delegates to newViewModel. Whether a get() returns a
   * fresh object or a shared one is up to the bound provider; for example, StoreMapperFactory
   * builds a new StoreMapper on every get(). If any get() throws, no view model is created.
   */
  public ProductViewModel createViewModel(SavedStateHandle savedStateHandle) {
    // Java evaluates the arguments left to right, so the providers are queried from
    // featureTogglesProvider through storeRepositoryProvider, in that order.
    return newViewModel(savedStateHandle, featureTogglesProvider.get(), productRepositoryProvider.get(), merchantRepositoryProvider.get(), merchantUseCaseProvider.get(), cartUseCaseProvider.get(), cartUpdateUseCaseProvider.get(), cartRemoveUseCaseProvider.get(), analyticsProvider.get(), checkedAdditionalDataMapperProvider.get(), formatterProvider.get(), favoritesUseCaseProvider.get(), storeMapperProvider.get(), additionalDataMapperProvider.get(), storeRepositoryProvider.get());
  }
}
