/*
 * Builds FavoritesViewModel instances that need a per-screen SavedStateHandle plus fourteen shared
 * collaborators. The constructor, or its static create mirror, only stores one provider per
 * collaborator, and nothing is resolved at that point. Each createViewModel call asks every
 * provider for a value and forwards the handle and those values, in constructor order, to
 * newInstance, which calls the FavoritesViewModel constructor. FavoritesViewModelProvider, later
 * in this document, holds one such factory and calls createViewModel from its create method.
 */
package com.obnerel.albevo.favorites.main.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import app.favorites.source.FavoritesSource;

import javax.inject.Provider;

public final class FavoritesViewModelFactory {
  /**
   * There is one provider per view-model dependency, and get() is called on each once per
   * createViewModel call, so whether two view models share an instance depends on how each
   * provider was built.
   */
  private final Provider<FavoritesSource> favoritesSourceProvider;

  private final Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider;

  private final Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  private final Provider<CartController> cartControllerProvider;

  private final Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<AddressUseCase> addressUseCaseProvider;

  /**
   * Navigation channel typed to MadeDecisionContract events, passed last to the view model.
   */
  private final Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider;

  /**
   * Only stores the providers and calls no get(), so a dependency that cannot be resolved shows up
   * at the first createViewModel call, not at construction.
   */
  public FavoritesViewModelFactory(Provider<FavoritesSource> favoritesSourceProvider,
      Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartOperationsProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider, Provider<AddressUseCase> addressUseCaseProvider,
      Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider) {
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.productFavoritesRepositoryProvider = productFavoritesRepositoryProvider;
    this.merchantFavoritesRepositoryProvider = merchantFavoritesRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.storeProvider = storeProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.checkAddToCombinedCartUseCaseProvider = checkAddToCombinedCartUseCaseProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same fourteen providers in the same order; it
   * adds no checks or caching.
   */
  public static FavoritesViewModelFactory create(
      Provider<FavoritesSource> favoritesSourceProvider,
      Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider,
      Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider,
      Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<CartOperations> cartOperationsProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider, Provider<AddressUseCase> addressUseCaseProvider,
      Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider) {
    // Argument order must match the constructor's; neighbouring Provider parameters differ only in
    // their type argument, which the compiler still checks.
    return new FavoritesViewModelFactory(favoritesSourceProvider, productFavoritesRepositoryProvider, merchantFavoritesRepositoryProvider, analyticsProvider, storeProvider, featureToggleProvider, cartOperationsProvider, cartUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, deliveryFeeDialogBuilderProvider, addressUseCaseProvider, navigatorProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without the providers. The handle
   * comes first and the rest follow the FavoritesViewModel constructor's parameter order; all
   * fifteen parameters have distinct types, so misordered arguments fail to compile rather than
   * mixing up dependencies.
   */
  public static FavoritesViewModel newInstance(SavedStateHandle AssistedSavedStateHandle,
      FavoritesSource favoritesSource, ProductFavoritesRepository productFavoritesRepository,
      MerchantFavoritesRepository merchantFavoritesRepository, AnalyticsSender analytics, UserStore store,
      FeatureManager featureToggle, CartOperations cartOperations, CartUseCase cartUseCase,
      CartPanelUseCase cartPanelUseCase, CartController cartController,
      CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      AddressUseCase addressUseCase, NavigationEvents<MadeDecisionContract> navigator) {
    // Arguments pass straight through with no null checks, so a null from a caller reaches the
    // FavoritesViewModel constructor unchanged.
    return new FavoritesViewModel(AssistedSavedStateHandle, favoritesSource, productFavoritesRepository, merchantFavoritesRepository, analytics, store, featureToggle, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, addressUseCase, navigator);
  }

  /**
   * Creates one view model: the caller supplies the SavedStateHandle, and every other argument is
   * fetched from its provider in field order. For example, two calls with different handles give
   * two separate FavoritesViewModel objects, each receiving whatever its providers return at that
   * moment.
   */
  public FavoritesViewModel createViewModel(SavedStateHandle AssistedSavedStateHandle) {
    return newInstance(AssistedSavedStateHandle, favoritesSourceProvider.get(), productFavoritesRepositoryProvider.get(), merchantFavoritesRepositoryProvider.get(), analyticsProvider.get(), storeProvider.get(), featureToggleProvider.get(), cartOperationsProvider.get(), cartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), checkAddToCombinedCartUseCaseProvider.get(), deliveryFeeDialogBuilderProvider.get(), addressUseCaseProvider.get(), navigatorProvider.get());
  }
}
