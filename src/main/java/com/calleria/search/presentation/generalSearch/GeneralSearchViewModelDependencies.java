package com.calleria.search.presentation.generalSearch;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import app.injection.cache.BannerMapper2;
import app.injection.cache.SearchItemMapper;
import app.jalrodex.RecentOrderItemsUseCase;
import app.jalrodex.RecentOrderPageUseCase;
import app.search.suggestion.SearchSuggestionHandler;
import app.store.factory.CategoryRepository;
import app.store.factory.GeneralSearchUseCase;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import popularsearch.PopularSearchService;

import welviza.usecase.WelviZaProvider;

import usecase.FetchItemUseCase;
import usecase.RefreshItemUseCase;

import javax.inject.Provider;
/**
 * Holds a provider for each constructor argument of GeneralSearchViewModel except the
 * SavedStateHandle, which arrives at creation time.
 */
public final class GeneralSearchViewModelDependencies {
    /**
     * Field names do not match their types; wiring follows parameter position, not name.
     */
    private final Provider<CategoryRepository> editorProvider;

    private final Provider<GeneralSearchUseCase> commentProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> removeFromCartUseCaseProvider;

    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private final Provider<CartController> currencyProvider;

    private final Provider<DeliveryFeeDialogBuilder> merchantProvider;

    private final Provider<FetchItemUseCase> merchantRepositoryProvider;

    private final Provider<RefreshItemUseCase> searchDependencyProvider;

    private final Provider<RecentOrderPageUseCase> favouritesProvider;

    private final Provider<RecentOrderItemsUseCase> favouritesRepositoryProvider;

    private final Provider<AddressUseCase> configProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<WelviZaProvider> resourcesProvider;

    private final Provider<BannerMapper2> priceFormatterProvider;

    private final Provider<SearchSuggestionHandler> recentSearchProvider;

    private final Provider<PopularSearchService> suggestionProvider;

    private final Provider<SearchItemMapper> navigationProvider;

    private final Provider<GridCategoryUseCase> categoryPageUseCaseProvider;

    private final Provider<NavigationEvents<SearchEvent>> navigatorProvider;

    private final Provider<SearchEventCreatorDelegate> searchAnalyticsProvider;

    /**
     * The parameter order here must stay identical to create() and to the argument order in
     * newGeneralSearchViewModel; several providers share no type check beyond their generic type,
     * so a swap between same-typed entries would compile silently.
     */
    public GeneralSearchViewModelDependencies(Provider<CategoryRepository> editorProvider,
            Provider<GeneralSearchUseCase> commentProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> removeFromCartUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> currencyProvider,
            Provider<DeliveryFeeDialogBuilder> merchantProvider,
            Provider<FetchItemUseCase> merchantRepositoryProvider,
            Provider<RefreshItemUseCase> searchDependencyProvider,
            Provider<RecentOrderPageUseCase> favouritesProvider,
            Provider<RecentOrderItemsUseCase> favouritesRepositoryProvider,
            Provider<AddressUseCase> configProvider,
            Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
            Provider<WelviZaProvider> resourcesProvider,
            Provider<BannerMapper2> priceFormatterProvider,
            Provider<SearchSuggestionHandler> recentSearchProvider,
            Provider<PopularSearchService> suggestionProvider,
            Provider<SearchItemMapper> navigationProvider,
            Provider<GridCategoryUseCase> categoryPageUseCaseProvider,
            Provider<NavigationEvents<SearchEvent>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchAnalyticsProvider) {
        this.editorProvider = editorProvider;
        this.commentProvider = commentProvider;
        this.analyticsProvider = analyticsProvider;
        this.addToCartUseCaseProvider = addToCartUseCaseProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.removeFromCartUseCaseProvider = removeFromCartUseCaseProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.currencyProvider = currencyProvider;
        this.merchantProvider = merchantProvider;
        this.merchantRepositoryProvider = merchantRepositoryProvider;
        this.searchDependencyProvider = searchDependencyProvider;
        this.favouritesProvider = favouritesProvider;
        this.favouritesRepositoryProvider = favouritesRepositoryProvider;
        this.configProvider = configProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.storeProvider = storeProvider;
        this.resourcesProvider = resourcesProvider;
        this.priceFormatterProvider = priceFormatterProvider;
        this.recentSearchProvider = recentSearchProvider;
        this.suggestionProvider = suggestionProvider;
        this.navigationProvider = navigationProvider;
        this.categoryPageUseCaseProvider = categoryPageUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.searchAnalyticsProvider = searchAnalyticsProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the same 24 providers in the same
     * order.
     */
    public static GeneralSearchViewModelDependencies create(
            Provider<CategoryRepository> editorProvider,
            Provider<GeneralSearchUseCase> commentProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> removeFromCartUseCaseProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> currencyProvider,
            Provider<DeliveryFeeDialogBuilder> merchantProvider,
            Provider<FetchItemUseCase> merchantRepositoryProvider,
            Provider<RefreshItemUseCase> searchDependencyProvider,
            Provider<RecentOrderPageUseCase> favouritesProvider,
            Provider<RecentOrderItemsUseCase> favouritesRepositoryProvider,
            Provider<AddressUseCase> configProvider,
            Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
            Provider<WelviZaProvider> resourcesProvider,
            Provider<BannerMapper2> priceFormatterProvider,
            Provider<SearchSuggestionHandler> recentSearchProvider,
            Provider<PopularSearchService> suggestionProvider,
            Provider<SearchItemMapper> navigationProvider,
            Provider<GridCategoryUseCase> categoryPageUseCaseProvider,
            Provider<NavigationEvents<SearchEvent>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchAnalyticsProvider) {
        // Passes arguments positionally; keep this order in step with the constructor signature.
        return new GeneralSearchViewModelDependencies(editorProvider, commentProvider, analyticsProvider, addToCartUseCaseProvider, cartUseCaseProvider, removeFromCartUseCaseProvider, cartPanelUseCaseProvider, currencyProvider, merchantProvider, merchantRepositoryProvider, searchDependencyProvider, favouritesProvider, favouritesRepositoryProvider, configProvider, featureToggleProvider, storeProvider, resourcesProvider, priceFormatterProvider, recentSearchProvider, suggestionProvider, navigationProvider, categoryPageUseCaseProvider, navigatorProvider, searchAnalyticsProvider);
    }

    /**
     * Builds the view model directly from resolved instances. The SavedStateHandle comes first,
     * followed by 24 dependencies in the same order as the stored providers, for 25 arguments in
     * total.
     */
    public static GeneralSearchViewModel newGeneralSearchViewModel(
            SavedStateHandle savedState, CategoryRepository repository,
            GeneralSearchUseCase useCase, AnalyticsSender analytics,
            CheckAddToCombinedCartUseCase addToCartUseCase, CartUseCase cartUseCase,
            CartOperations removeFromCartUseCase, CartPanelUseCase cartPanelUseCase,
            CartController currency, DeliveryFeeDialogBuilder merchant,
            FetchItemUseCase merchantRepository, RefreshItemUseCase searchDependency,
            RecentOrderPageUseCase favourites, RecentOrderItemsUseCase favouritesRepository,
            AddressUseCase config, FeatureManager featureToggle, UserStore store,
            WelviZaProvider resources, BannerMapper2 priceFormatter,
            SearchSuggestionHandler recentSearch, PopularSearchService suggestion,
            SearchItemMapper navigation, GridCategoryUseCase categoryPageUseCase,
            NavigationEvents<SearchEvent> navigator,
            SearchEventCreatorDelegate searchAnalytics) {
        // Argument order must match GeneralSearchViewModel's constructor exactly, because
        // parameters with distinct types still rely on position here.
        return new GeneralSearchViewModel(savedState, repository, useCase, analytics, addToCartUseCase, cartUseCase, removeFromCartUseCase, cartPanelUseCase, currency, merchant, merchantRepository, searchDependency, favourites, favouritesRepository, config, featureToggle, store, resources, priceFormatter, recentSearch, suggestion, navigation, categoryPageUseCase, navigator, searchAnalytics);
    }

    /**
     * Resolves every provider on each call, so scoping decides whether instances are shared
     * between view models. The handle passed in is forwarded unchanged as the first argument.
     */
    public GeneralSearchViewModel createViewModel(SavedStateHandle handle) {
        return newGeneralSearchViewModel(handle, editorProvider.get(), commentProvider.get(), analyticsProvider.get(), addToCartUseCaseProvider.get(), cartUseCaseProvider.get(), removeFromCartUseCaseProvider.get(), cartPanelUseCaseProvider.get(), currencyProvider.get(), merchantProvider.get(), merchantRepositoryProvider.get(), searchDependencyProvider.get(), favouritesProvider.get(), favouritesRepositoryProvider.get(), configProvider.get(), featureToggleProvider.get(), storeProvider.get(), resourcesProvider.get(), priceFormatterProvider.get(), recentSearchProvider.get(), suggestionProvider.get(), navigationProvider.get(), categoryPageUseCaseProvider.get(), navigatorProvider.get(), searchAnalyticsProvider.get());
    }
}
