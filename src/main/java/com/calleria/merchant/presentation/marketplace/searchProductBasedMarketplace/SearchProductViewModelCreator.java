/*
 * Builds MarketplaceProductBasedSearchViewModel instances from a SavedStateHandle and twelve
 * provider-held dependencies. The instance stores the providers, and createViewModel resolves
 * every one of them on each call. It passes them to the static newViewModel, which forwards them
 * to the view model constructor in a fixed order. SearchProductViewModelProviderFactory is the
 * caller of createViewModel, so each search view model receives whatever the providers return when
 * it is built.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace;

import androidx.lifecycle.SavedStateHandle;

import app.address.usecase.AddressUseCase;
import app.marketplace.MarketplaceRepository;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SearchProductViewModelCreator {
    private final Provider<UserStore> storeProvider;
    /**
     * The held type, MarketplaceRepository, decides what is injected, not the field name, and the
     * view model takes it as its third constructor argument.
     */
    private final Provider<MarketplaceRepository> userSessionProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    /**
     * Here the feature manager is fourth in every parameter list, right after analytics, whereas
     * ProductListViewModelCreator puts it last; keep this order when editing either class.
     */
    private final Provider<FeatureManager> featureTogglesProvider;
    private final Provider<CartOperations> cartUseCaseProvider;
    private final Provider<CartUseCase> cartItemUseCaseProvider;
    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;
    /**
     * Holds a CartController despite its name.
     */
    private final Provider<CartController> pricingServiceProvider;
    private final Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider;
    private final Provider<DeliveryFeeDialogBuilder> merchantProvider;
    /**
     * Navigation events are typed to SearchNavigation, so this provider cannot be swapped with the
     * product list creator's, whose events are typed to ProductListAction.
     */
    private final Provider<NavigationEvents<SearchNavigation>> navigatorProvider;
    /**
     * Supplies an AddressUseCase, which newViewModel takes as addressUseCase, its final argument.
     */
    private final Provider<AddressUseCase> connectivityMonitorProvider;

    public SearchProductViewModelCreator(Provider<UserStore> storeProvider, Provider<MarketplaceRepository> userSessionProvider, Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureTogglesProvider, Provider<CartOperations> cartUseCaseProvider, Provider<CartUseCase> cartItemUseCaseProvider, Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> pricingServiceProvider, Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider, Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<NavigationEvents<SearchNavigation>> navigatorProvider, Provider<AddressUseCase> connectivityMonitorProvider) {
        this.storeProvider = storeProvider;
        this.userSessionProvider = userSessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartItemUseCaseProvider = cartItemUseCaseProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.pricingServiceProvider = pricingServiceProvider;
        this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
        this.merchantProvider = merchantProvider;
        this.navigatorProvider = navigatorProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
    }

    /**
     * Resolves all twelve providers on every call, in field order, and passes the handle through
     * unchanged. Whether view models share a dependency depends only on the provider bindings.
     */
    public MarketplaceProductBasedSearchViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newViewModel(savedStateHandle, this.storeProvider.get(), this.userSessionProvider.get(), this.analyticsProvider.get(), this.featureTogglesProvider.get(), this.cartUseCaseProvider.get(), this.cartItemUseCaseProvider.get(), this.cartPanelUseCaseProvider.get(), this.pricingServiceProvider.get(), this.cartUpdateUseCaseProvider.get(), this.merchantProvider.get(), this.navigatorProvider.get(), this.connectivityMonitorProvider.get());
    }

    /**
     * Same as the constructor, with the same parameter order; nothing is resolved until
     * createViewModel runs.
     */
    public static SearchProductViewModelCreator create(Provider<UserStore> storeProvider, Provider<MarketplaceRepository> userSessionProvider, Provider<AnalyticsSender> analyticsProvider, Provider<FeatureManager> featureTogglesProvider, Provider<CartOperations> cartUseCaseProvider, Provider<CartUseCase> cartItemUseCaseProvider, Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> pricingServiceProvider, Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider, Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<NavigationEvents<SearchNavigation>> navigatorProvider, Provider<AddressUseCase> connectivityMonitorProvider) {
        return new SearchProductViewModelCreator(storeProvider, userSessionProvider, analyticsProvider, featureTogglesProvider, cartUseCaseProvider, cartItemUseCaseProvider, cartPanelUseCaseProvider, pricingServiceProvider, cartUpdateUseCaseProvider, merchantProvider, navigatorProvider, connectivityMonitorProvider);
    }

    /**
     * Forwards arguments by position without checks, so this order must match the
     * MarketplaceProductBasedSearchViewModel constructor, and a null argument reaches the view
     * model as null.
     */
    public static MarketplaceProductBasedSearchViewModel newViewModel(SavedStateHandle savedStateHandle, UserStore store, MarketplaceRepository marketplaceRepository, AnalyticsSender analytics, FeatureManager featureToggles, CartOperations cartOperations, CartUseCase cartUseCase, CartPanelUseCase cartPanelUseCase, CartController cartController, CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, NavigationEvents<SearchNavigation> navigationEvents, AddressUseCase addressUseCase) {
        return new MarketplaceProductBasedSearchViewModel(savedStateHandle, store, marketplaceRepository, analytics, featureToggles, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, navigationEvents, addressUseCase);
    }
}
