/*
 * Produces ProductSearchViewModel instances for Dagger. It holds sixteen providers. Each get()
 * asks every one of them for a value and passes the sixteen results, in constructor order, to
 * ProductSearchViewModel through the static newProductSearchViewModel. Nothing is cached, so each
 * get() returns a new view model; the static create is a plain wrapper over the constructor.
 * Unlike the general search path, no SavedStateHandle enters the view model here.
 */
package com.calleria.search.presentation.productSearch.food;

import search.suggestion2.SuggestionFlowSource;
import app.searchhistory.SearchHistoryService;
import app.store.factory.Listing;
import search.ui.SearchStateMapper;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import cart.CartController;

import popularsearch.PopularSearchService;

import dagger.internal.Factory;

import javax.inject.Provider;
/**
 * As a Dagger Factory, get() is where the product is built, and this one builds a new view model
 * on every call.
 */
public final class ProductSearchViewModel_Factory implements Factory<ProductSearchViewModel> {
    /**
     * Fields are matched to constructor parameters by position, not by name. A new dependency
     * needs five additions at the same index: a field, a parameter in the constructor, in create
     * and in newProductSearchViewModel, and a get() call inside get().
     */
    private final Provider<Listing> searchPresenterProvider;

    private final Provider<SuggestionFlowSource> resourcesProvider;

    /**
     * Yields a SearchHistoryService, passed as the third view model argument.
     */
    private final Provider<SearchHistoryService> priceFormatterProvider;

    private final Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> removeFromCartUseCaseProvider;

    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private final Provider<CartController> currencyProvider;

    private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<UserStore> storeProvider;

    /**
     * Yields a SearchStateMapper, passed as the twelfth view model argument, right after the
     * UserStore.
     */
    private final Provider<SearchStateMapper> storeRepositoryProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<PopularSearchService> recentSearchProvider;

    /**
     * The ProductSearchAction type argument is part of the required binding, so this differs from
     * the NavigationEvents<SearchEvent> used by the general search view model.
     */
    private final Provider<NavigationEvents<ProductSearchAction>> navigatorProvider;

    private final Provider<SearchEventCreatorDelegate> searchAnalyticsProvider;

    /**
     * Stores the providers only. None is resolved or checked for null until get(), where a null
     * provider ends in a NullPointerException.
     */
    public ProductSearchViewModel_Factory(Provider<Listing> searchPresenterProvider,
            Provider<SuggestionFlowSource> resourcesProvider,
            Provider<SearchHistoryService> priceFormatterProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> removeFromCartUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> currencyProvider,
            Provider<DeliveryFeeDialogBuilder> merchantProvider,
            Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
            Provider<SearchStateMapper> storeRepositoryProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<PopularSearchService> recentSearchProvider,
            Provider<NavigationEvents<ProductSearchAction>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchAnalyticsProvider) {
        this.searchPresenterProvider = searchPresenterProvider;
        this.resourcesProvider = resourcesProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.addToCartUseCaseProvider = addToCartUseCaseProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.removeFromCartUseCaseProvider = removeFromCartUseCaseProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.currencyProvider = currencyProvider;
        this.merchantProvider = merchantProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.recentSearchProvider = recentSearchProvider;
        this.navigatorProvider = navigatorProvider;
        this.searchAnalyticsProvider = searchAnalyticsProvider;
    }

    /**
     * Each call returns a new factory around the providers it is given.
     */
    public static ProductSearchViewModel_Factory create(
            Provider<Listing> searchPresenterProvider,
            Provider<SuggestionFlowSource> resourcesProvider,
            Provider<SearchHistoryService> priceFormatterProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> removeFromCartUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> currencyProvider,
            Provider<DeliveryFeeDialogBuilder> merchantProvider,
            Provider<AnalyticsSender> analyticsProvider, Provider<UserStore> storeProvider,
            Provider<SearchStateMapper> storeRepositoryProvider,
            Provider<FeatureManager> featureToggleProvider,
            Provider<PopularSearchService> recentSearchProvider,
            Provider<NavigationEvents<ProductSearchAction>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchAnalyticsProvider) {
        // All sixteen provider types differ and Java generic types are invariant, so swapping two
        // arguments here fails to compile.
        return new ProductSearchViewModel_Factory(searchPresenterProvider, resourcesProvider, priceFormatterProvider, addToCartUseCaseProvider, cartUseCaseProvider, removeFromCartUseCaseProvider, cartPanelUseCaseProvider, currencyProvider, merchantProvider, analyticsProvider, storeProvider, storeRepositoryProvider, featureToggleProvider, recentSearchProvider, navigatorProvider, searchAnalyticsProvider);
    }

    /**
     * Forwards its sixteen arguments unchanged and in order to the ProductSearchViewModel
     * constructor, so a view model can be built from ready objects without any provider. get()
     * calls it after resolving the providers.
     */
    public static ProductSearchViewModel newProductSearchViewModel(
            Listing searchPresenter, SuggestionFlowSource resources,
            SearchHistoryService priceFormatter, CheckAddToCombinedCartUseCase addToCartUseCase,
            CartUseCase cartUseCase, CartOperations removeFromCartUseCase,
            CartPanelUseCase cartPanelUseCase, CartController currency,
            DeliveryFeeDialogBuilder merchant, AnalyticsSender analytics, UserStore store,
            SearchStateMapper storeRepository, FeatureManager featureToggle,
            PopularSearchService recentSearch,
            NavigationEvents<ProductSearchAction> navigator,
            SearchEventCreatorDelegate searchAnalytics) {
        return new ProductSearchViewModel(searchPresenter, resources, priceFormatter, addToCartUseCase, cartUseCase, removeFromCartUseCase, cartPanelUseCase, currency, merchant, analytics, store, storeRepository, featureToggle, recentSearch, navigator, searchAnalytics);
    }

    /**
     * Arguments are evaluated left to right, so providers are asked in field order, from
     * searchPresenterProvider to searchAnalyticsProvider. If one get() throws, the earlier ones
     * have already run and no view model is returned. For example, two get() calls yield two
     * distinct view models, which share an AnalyticsSender only if analyticsProvider returns the
     * same instance twice.
     */
    @Override
    public ProductSearchViewModel get() {
        return newProductSearchViewModel(searchPresenterProvider.get(), resourcesProvider.get(), priceFormatterProvider.get(), addToCartUseCaseProvider.get(), cartUseCaseProvider.get(), removeFromCartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), currencyProvider.get(), merchantProvider.get(), analyticsProvider.get(), storeProvider.get(), storeRepositoryProvider.get(), featureToggleProvider.get(), recentSearchProvider.get(), navigatorProvider.get(), searchAnalyticsProvider.get());
    }
}
