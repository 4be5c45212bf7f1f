/*
 * Builds GeneralSearchViewModel instances from providers. The twenty-four Provider fields are set
 * once, through the constructor or the static create. Each createViewModel call takes the caller's
 * SavedStateHandle and fetches one value from every provider. It then passes all twenty-five
 * arguments to the view model's constructor through the static newGeneralSearchViewModel. Nothing
 * is cached here, so each call asks every provider again, and two view models share an object only
 * if that provider was bound to return one. GeneralSearchViewModelFactory wraps an instance of
 * this class and forwards its create(handle) to createViewModel.
 */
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
 * It keeps providers rather than resolved objects, so building this holder does no work and
 * creates no dependency, and all resolution waits until createViewModel.
 */
public final class GeneralSearchViewModelDependencies {
    /**
     * The fields follow the order of the view model constructor's parameters after the
     * SavedStateHandle. A new dependency needs five matching additions at the same position: a
     * field, a constructor parameter, a create parameter, a newGeneralSearchViewModel parameter
     * and a get() call in createViewModel. Otherwise the arguments will not line up.
     */
    private final Provider<CategoryRepository> categoryRepositoryProvider;

    private final Provider<GeneralSearchUseCase> generalSearchUseCaseProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> cartOperationsProvider;

    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private final Provider<CartController> cartControllerProvider;

    private final Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private final Provider<FetchItemUseCase> fetchItemUseCaseProvider;

    private final Provider<RefreshItemUseCase> refreshItemUseCaseProvider;

    private final Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider;

    private final Provider<RecentOrderItemsUseCase> recentOrderItemsUseCaseProvider;

    private final Provider<AddressUseCase> addressUseCaseProvider;

    /**
     * FeatureManager is also the type injected into GeneralSearchFragment by
     * GeneralSearchFragment_MembersInjector. The fragment and the view model see one instance only
     * if the two providers are bound that way.
     */
    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<UserStore> storeProvider;

    /**
     * The value of this Provider is itself a WelviZaProvider. createViewModel calls get() on it
     * once, so the view model receives that WelviZaProvider object, not this javax Provider.
     */
    private final Provider<WelviZaProvider> welviZaProviderProvider;

    /**
     * It is typed BannerMapper2 and its value is passed to the view model's uiTimerBannerMapper
     * parameter, so it must be bound by that type.
     */
    private final Provider<BannerMapper2> uiTimerBannerMapperProvider;

    private final Provider<SearchSuggestionHandler> searchSuggestionHandlerProvider;

    private final Provider<PopularSearchService> popularSearchServiceProvider;

    private final Provider<SearchItemMapper> searchItemMapperProvider;

    private final Provider<GridCategoryUseCase> gridCategoryUseCaseProvider;

    /**
     * The SearchEvent type argument is part of the required binding, so a NavigationEvents
     * provider with any other type argument does not fit this field or the view model's navigator
     * parameter.
     */
    private final Provider<NavigationEvents<SearchEvent>> navigatorProvider;

    private final Provider<SearchEventCreatorDelegate> searchEventCreatorProvider;

    /**
     * Assigns each provider as given, without calling get() or checking for null. A null provider
     * is only noticed when createViewModel calls get() on it and a NullPointerException is thrown.
     */
    public GeneralSearchViewModelDependencies(Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<GeneralSearchUseCase> generalSearchUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartOperationsProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> cartControllerProvider,
            Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
            Provider<FetchItemUseCase> fetchItemUseCaseProvider,
            Provider<RefreshItemUseCase> refreshItemUseCaseProvider,
            Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
            Provider<RecentOrderItemsUseCase> recentOrderItemsUseCaseProvider,
            Provider<AddressUseCase> addressUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
            Provider<WelviZaProvider> welviZaProviderProvider,
            Provider<BannerMapper2> uiTimerBannerMapperProvider,
            Provider<SearchSuggestionHandler> searchSuggestionHandlerProvider,
            Provider<PopularSearchService> popularSearchServiceProvider,
            Provider<SearchItemMapper> searchItemMapperProvider,
            Provider<GridCategoryUseCase> gridCategoryUseCaseProvider,
            Provider<NavigationEvents<SearchEvent>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchEventCreatorProvider) {
        this.categoryRepositoryProvider = categoryRepositoryProvider;
        this.generalSearchUseCaseProvider = generalSearchUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.addToCartUseCaseProvider = addToCartUseCaseProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartOperationsProvider = cartOperationsProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.cartControllerProvider = cartControllerProvider;
        this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
        this.fetchItemUseCaseProvider = fetchItemUseCaseProvider;
        this.refreshItemUseCaseProvider = refreshItemUseCaseProvider;
        this.recentOrderPageUseCaseProvider = recentOrderPageUseCaseProvider;
        this.recentOrderItemsUseCaseProvider = recentOrderItemsUseCaseProvider;
        this.addressUseCaseProvider = addressUseCaseProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.storeProvider = storeProvider;
        this.welviZaProviderProvider = welviZaProviderProvider;
        this.uiTimerBannerMapperProvider = uiTimerBannerMapperProvider;
        this.searchSuggestionHandlerProvider = searchSuggestionHandlerProvider;
        this.popularSearchServiceProvider = popularSearchServiceProvider;
        this.searchItemMapperProvider = searchItemMapperProvider;
        this.gridCategoryUseCaseProvider = gridCategoryUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.searchEventCreatorProvider = searchEventCreatorProvider;
    }

    /**
     * Static counterpart of the constructor, with the same twenty-four parameters in the same
     * order. Each call returns a new holder, and no argument is checked or altered.
     */
    public static GeneralSearchViewModelDependencies create(
            Provider<CategoryRepository> categoryRepositoryProvider,
            Provider<GeneralSearchUseCase> generalSearchUseCaseProvider,
            Provider<AnalyticsSender> analyticsProvider,
            Provider<CheckAddToCombinedCartUseCase> addToCartUseCaseProvider,
            Provider<CartUseCase> cartUseCaseProvider,
            Provider<CartOperations> cartOperationsProvider,
            Provider<CartPanelUseCase> cartPanelUseCaseProvider,
            Provider<CartController> cartControllerProvider,
            Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
            Provider<FetchItemUseCase> fetchItemUseCaseProvider,
            Provider<RefreshItemUseCase> refreshItemUseCaseProvider,
            Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
            Provider<RecentOrderItemsUseCase> recentOrderItemsUseCaseProvider,
            Provider<AddressUseCase> addressUseCaseProvider,
            Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
            Provider<WelviZaProvider> welviZaProviderProvider,
            Provider<BannerMapper2> uiTimerBannerMapperProvider,
            Provider<SearchSuggestionHandler> searchSuggestionHandlerProvider,
            Provider<PopularSearchService> popularSearchServiceProvider,
            Provider<SearchItemMapper> searchItemMapperProvider,
            Provider<GridCategoryUseCase> gridCategoryUseCaseProvider,
            Provider<NavigationEvents<SearchEvent>> navigatorProvider,
            Provider<SearchEventCreatorDelegate> searchEventCreatorProvider) {
        // All twenty-four provider types differ and Java generic types are invariant, so swapping
        // any two arguments here fails to compile instead of silently mixing up dependencies.
        return new GeneralSearchViewModelDependencies(categoryRepositoryProvider, generalSearchUseCaseProvider, analyticsProvider, addToCartUseCaseProvider, cartUseCaseProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, deliveryFeeDialogBuilderProvider, fetchItemUseCaseProvider, refreshItemUseCaseProvider, recentOrderPageUseCaseProvider, recentOrderItemsUseCaseProvider, addressUseCaseProvider, featureToggleProvider, storeProvider, welviZaProviderProvider, uiTimerBannerMapperProvider, searchSuggestionHandlerProvider, popularSearchServiceProvider, searchItemMapperProvider, gridCategoryUseCaseProvider, navigatorProvider, searchEventCreatorProvider);
    }

    /**
     * Passes its twenty-five arguments to the GeneralSearchViewModel constructor unchanged and in
     * the same order. It touches no provider, so any ready set of objects can build a view model
     * through it. createViewModel calls it after resolving providers.
     */
    public static GeneralSearchViewModel newGeneralSearchViewModel(
            SavedStateHandle savedState, CategoryRepository categoryRepository,
            GeneralSearchUseCase generalSearchUseCase, AnalyticsSender analytics,
            CheckAddToCombinedCartUseCase addToCartUseCase, CartUseCase cartUseCase,
            CartOperations cartOperations, CartPanelUseCase cartPanelUseCase,
            CartController cartController, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
            FetchItemUseCase fetchItemUseCase, RefreshItemUseCase refreshItemUseCase,
            RecentOrderPageUseCase recentOrderPageUseCase, RecentOrderItemsUseCase recentOrderItemsUseCase,
            AddressUseCase addressUseCase, FeatureManager featureToggle, UserStore store,
            WelviZaProvider welviZaProvider, BannerMapper2 uiTimerBannerMapper,
            SearchSuggestionHandler searchSuggestionHandler, PopularSearchService popularSearchService,
            SearchItemMapper searchItemMapper, GridCategoryUseCase gridCategoryUseCase,
            NavigationEvents<SearchEvent> navigator,
            SearchEventCreatorDelegate searchEventCreator) {
        return new GeneralSearchViewModel(savedState, categoryRepository, generalSearchUseCase, analytics, addToCartUseCase, cartUseCase, cartOperations, cartPanelUseCase, cartController, deliveryFeeDialogBuilder, fetchItemUseCase, refreshItemUseCase, recentOrderPageUseCase, recentOrderItemsUseCase, addressUseCase, featureToggle, store, welviZaProvider, uiTimerBannerMapper, searchSuggestionHandler, popularSearchService, searchItemMapper, gridCategoryUseCase, navigator, searchEventCreator);
    }

    /**
     * Java evaluates the arguments left to right, so providers are asked in field order, from
     * categoryRepositoryProvider to searchEventCreatorProvider. If one get() throws, the earlier
     * ones have already produced their values, no view model is built and the exception reaches
     * the caller. For example, two calls with two different handles return two separate view
     * models, which share a CartUseCase only if cartUseCaseProvider returns the same instance both
     * times.
     */
    public GeneralSearchViewModel createViewModel(SavedStateHandle handle) {
        // The handle goes through untouched as the first argument; it is the only input that comes
        // from the caller rather than from a provider.
        return newGeneralSearchViewModel(handle, categoryRepositoryProvider.get(), generalSearchUseCaseProvider.get(), analyticsProvider.get(), addToCartUseCaseProvider.get(), cartUseCaseProvider.get(), cartOperationsProvider.get(), cartPanelUseCaseProvider.get(), cartControllerProvider.get(), deliveryFeeDialogBuilderProvider.get(), fetchItemUseCaseProvider.get(), refreshItemUseCaseProvider.get(), recentOrderPageUseCaseProvider.get(), recentOrderItemsUseCaseProvider.get(), addressUseCaseProvider.get(), featureToggleProvider.get(), storeProvider.get(), welviZaProviderProvider.get(), uiTimerBannerMapperProvider.get(), searchSuggestionHandlerProvider.get(), popularSearchServiceProvider.get(), searchItemMapperProvider.get(), gridCategoryUseCaseProvider.get(), navigatorProvider.get(), searchEventCreatorProvider.get());
    }
}
