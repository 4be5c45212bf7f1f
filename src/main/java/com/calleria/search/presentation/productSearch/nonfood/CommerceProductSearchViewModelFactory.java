/*
 * Dagger factory for CommerceProductSearchViewModel. It holds seventeen providers covering
 * listing, cart, delivery fee, suggestion, search history, popular search, analytics, navigation
 * and feature toggle dependencies. get reads every one of them and passes the results, in
 * constructor order, to newInstance, which calls the view model constructor. create and the public
 * constructor only store providers, so dependencies are resolved on each get. This class itself
 * shares nothing between two view models it builds; whether the provided objects are shared
 * depends on the providers.
 */
package com.calleria.search.presentation.productSearch.nonfood;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.search.presentation.productSearch.nonfood.mapper.CommerceProductSearchMapper;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import app.store.factory.Listing;
import popularsearch.PopularSearchService;
import app.searchhistory.SearchHistoryService;
import search.ui.SearchStateMapper;
import search.suggestion2.SuggestionFlowSource;

import dagger.internal.Factory;

import javax.inject.Provider;
public final class CommerceProductSearchViewModelFactory implements Factory<CommerceProductSearchViewModel> {
  /**
   * Supplies the Listing passed first to the view model.
   */
  private final Provider<Listing> listingProvider;

  /**
   * Supplies the check for adding to the combined cart.
   */
  private final Provider<CheckAddToCombinedCartUseCase> addToCombinedCartUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

  /**
   * Supplies the CartController, next to the CartUseCase, CartOperations and CartPanelUseCase
   * sources above.
   */
  private final Provider<CartController> cartControllerProvider;

  /**
   * Supplies the builder for the delivery fee dialog.
   */
  private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final Provider<SuggestionFlowSource> suggestionFlowSourceProvider;

  /**
   * Supplies search history access; like every provider here, it is read once per get.
   */
  private final Provider<SearchHistoryService> searchHistoryServiceProvider;

  /**
   * CommerceProductSearchMapperFactory is one Factory of this type; its get returns a new mapper
   * each time.
   */
  private final Provider<CommerceProductSearchMapper> mapperProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<SearchStateMapper> searchStateMapperProvider;

  /**
   * FeatureManager also reaches the fragment itself through its members injector; the instance
   * from this provider goes to the view model.
   */
  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Supplies popular searches, kept separate from the history service.
   */
  private final Provider<PopularSearchService> popularSearchServiceProvider;

  /**
   * Supplies the search event creator delegate; the AnalyticsSender provider is a separate field.
   */
  private final Provider<SearchEventCreatorDelegate> searchEventCreatorDelegateProvider;

  /**
   * Typed to SearchNavigation events, the last constructor argument.
   */
  private final Provider<NavigationEvents<SearchNavigation>> navigationEventsProvider;

  /**
   * Parameter order follows the field order and the view model constructor; the body only copies
   * references and does no null checks.
   */
  public CommerceProductSearchViewModelFactory(Provider<Listing> listingProvider,
      Provider<CheckAddToCombinedCartUseCase> addToCombinedCartUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<SuggestionFlowSource> suggestionFlowSourceProvider,
      Provider<SearchHistoryService> searchHistoryServiceProvider,
      Provider<CommerceProductSearchMapper> mapperProvider,
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<UserStore> userStoreProvider,
      Provider<SearchStateMapper> searchStateMapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PopularSearchService> popularSearchServiceProvider,
      Provider<SearchEventCreatorDelegate> searchEventCreatorDelegateProvider,
      Provider<NavigationEvents<SearchNavigation>> navigationEventsProvider) {
    this.listingProvider = listingProvider;
    this.addToCombinedCartUseCaseProvider = addToCombinedCartUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
    this.cartControllerProvider = cartControllerProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.suggestionFlowSourceProvider = suggestionFlowSourceProvider;
    this.searchHistoryServiceProvider = searchHistoryServiceProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.userStoreProvider = userStoreProvider;
    this.searchStateMapperProvider = searchStateMapperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.popularSearchServiceProvider = popularSearchServiceProvider;
    this.searchEventCreatorDelegateProvider = searchEventCreatorDelegateProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  /**
   * Equivalent to the public constructor; it returns a new factory on each call and does no
   * checks.
   */
  public static CommerceProductSearchViewModelFactory create(Provider<Listing> listingProvider,
      Provider<CheckAddToCombinedCartUseCase> addToCombinedCartUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<CartOperations> cartOperationsProvider,
      Provider<CartPanelUseCase> cartPanelUseCaseProvider,
      Provider<CartController> cartControllerProvider,
      Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      Provider<SuggestionFlowSource> suggestionFlowSourceProvider,
      Provider<SearchHistoryService> searchHistoryServiceProvider,
      Provider<CommerceProductSearchMapper> mapperProvider,
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<UserStore> userStoreProvider,
      Provider<SearchStateMapper> searchStateMapperProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<PopularSearchService> popularSearchServiceProvider,
      Provider<SearchEventCreatorDelegate> searchEventCreatorDelegateProvider,
      Provider<NavigationEvents<SearchNavigation>> navigationEventsProvider) {
    // A null provider passes through here unnoticed and only shows up as a NullPointerException
    // when get calls it.
    return new CommerceProductSearchViewModelFactory(listingProvider, addToCombinedCartUseCaseProvider, cartUseCaseProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, deliveryFeeDialogBuilderProvider, suggestionFlowSourceProvider, searchHistoryServiceProvider, mapperProvider, analyticsSenderProvider, userStoreProvider, searchStateMapperProvider, featureManagerProvider, popularSearchServiceProvider, searchEventCreatorDelegateProvider, navigationEventsProvider);
  }

  /**
   * For callers that already hold the instances; nothing is checked or cached, and each call
   * constructs a new view model.
   */
  public static CommerceProductSearchViewModel newInstance(Listing listing,
      CheckAddToCombinedCartUseCase addToCombinedCartUseCase, CartUseCase cartUseCase,
      CartOperations cartOperations, CartPanelUseCase cartPanelUseCase,
      CartController cartController, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      SuggestionFlowSource suggestionFlowSource, SearchHistoryService searchHistoryService,
      CommerceProductSearchMapper mapper, AnalyticsSender analyticsSender, UserStore userStore,
      SearchStateMapper searchStateMapper, FeatureManager featureManager,
      PopularSearchService popularSearchService,
      SearchEventCreatorDelegate searchEventCreatorDelegate,
      NavigationEvents<SearchNavigation> navigationEvents) {
    return new CommerceProductSearchViewModel(listing, addToCombinedCartUseCase, cartUseCase, cartOperations, cartPanelUseCase, cartController, deliveryFeeDialogBuilder, suggestionFlowSource, searchHistoryService, mapper, analyticsSender, userStore, searchStateMapper, featureManager, popularSearchService, searchEventCreatorDelegate, navigationEvents);
  }

  @Override
  public CommerceProductSearchViewModel get() {
    // Java evaluates the arguments left to right, so the providers run from listing to navigation
    // events. If, say, the mapper provider throws, the analytics through navigation providers are
    // never called and no view model is built. On success the caller gets a new view model each
    // time.
    return newInstance(listingProvider.get(), addToCombinedCartUseCaseProvider.get(), cartUseCaseProvider.get(), cartOperationsProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), deliveryFeeDialogBuilderProvider.get(), suggestionFlowSourceProvider.get(), searchHistoryServiceProvider.get(), mapperProvider.get(), analyticsSenderProvider.get(), userStoreProvider.get(), searchStateMapperProvider.get(), featureManagerProvider.get(), popularSearchServiceProvider.get(), searchEventCreatorDelegateProvider.get(), navigationEventsProvider.get());
  }
}
