/*
 * Builds MarketplaceProductListViewModel instances from a SavedStateHandle plus twelve
 * dependencies held as providers. The instance stores the providers once, and createViewModel
 * resolves all twelve on each call before delegating to the static newViewModel. newViewModel
 * passes everything to the view model constructor in a fixed order.
 * ProductListViewModelProviderFactory calls createViewModel, so each view model built through that
 * adapter gets whatever instances the providers hand out at that moment. The static create is a
 * plain alternative to the constructor with the same parameter order.
 */
package com.calleria.merchant.presentation.marketplace.product_list;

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

public final class ProductListViewModelCreator {
    private final Provider<UserStore> storeProvider;
    /**
     * Field names do not follow the held types here: this one supplies a MarketplaceRepository,
     * and the view model receives it as its third constructor argument.
     */
    private final Provider<MarketplaceRepository> userSessionProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<CartOperations> cartUseCaseProvider;
    private final Provider<CartUseCase> cartItemUseCaseProvider;
    private final Provider<CartPanelUseCase> cartPanelUseCaseProvider;
    /**
     * Likewise this holds a CartController and the next field a CheckAddToCombinedCartUseCase, and
     * only the declared types decide what is injected.
     */
    private final Provider<CartController> pricingServiceProvider;
    private final Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider;
    private final Provider<DeliveryFeeDialogBuilder> merchantProvider;
    private final Provider<NavigationEvents<ProductListAction>> navigatorProvider;
    /**
     * Supplies an AddressUseCase, which newViewModel names connectivityMonitorUseCase.
     */
    private final Provider<AddressUseCase> connectivityMonitorProvider;
    /**
     * The feature manager comes last in this creator's parameter lists, unlike
     * SearchProductViewModelCreator where it is fourth, so code copied between the two must keep
     * each class's own order.
     */
    private final Provider<FeatureManager> featureTogglesProvider;

    public ProductListViewModelCreator(Provider<UserStore> storeProvider, Provider<MarketplaceRepository> userSessionProvider, Provider<AnalyticsSender> analyticsProvider, Provider<CartOperations> cartUseCaseProvider, Provider<CartUseCase> cartItemUseCaseProvider, Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> pricingServiceProvider, Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider, Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<NavigationEvents<ProductListAction>> navigatorProvider, Provider<AddressUseCase> connectivityMonitorProvider, Provider<FeatureManager> featureTogglesProvider) {
        this.storeProvider = storeProvider;
        this.userSessionProvider = userSessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartItemUseCaseProvider = cartItemUseCaseProvider;
        this.cartPanelUseCaseProvider = cartPanelUseCaseProvider;
        this.pricingServiceProvider = pricingServiceProvider;
        this.cartUpdateUseCaseProvider = cartUpdateUseCaseProvider;
        this.merchantProvider = merchantProvider;
        this.navigatorProvider = navigatorProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.featureTogglesProvider = featureTogglesProvider;
    }

    /**
     * Calls get() on every provider each time, in field order, then hands the results and the
     * handle to newViewModel. Whether two view models share a dependency depends on how each
     * provider is bound, not on this class. The handle is passed through unchanged.
     */
    public MarketplaceProductListViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newViewModel(savedStateHandle, this.storeProvider.get(), this.userSessionProvider.get(), this.analyticsProvider.get(), this.cartUseCaseProvider.get(), this.cartItemUseCaseProvider.get(), this.cartPanelUseCaseProvider.get(), this.pricingServiceProvider.get(), this.cartUpdateUseCaseProvider.get(), this.merchantProvider.get(), this.navigatorProvider.get(), this.connectivityMonitorProvider.get(), this.featureTogglesProvider.get());
    }

    /**
     * Equivalent to the public constructor: no provider is resolved here, and resolution waits
     * until createViewModel runs.
     */
    public static ProductListViewModelCreator create(Provider<UserStore> storeProvider, Provider<MarketplaceRepository> userSessionProvider, Provider<AnalyticsSender> analyticsProvider, Provider<CartOperations> cartUseCaseProvider, Provider<CartUseCase> cartItemUseCaseProvider, Provider<CartPanelUseCase> cartPanelUseCaseProvider, Provider<CartController> pricingServiceProvider, Provider<CheckAddToCombinedCartUseCase> cartUpdateUseCaseProvider, Provider<DeliveryFeeDialogBuilder> merchantProvider, Provider<NavigationEvents<ProductListAction>> navigatorProvider, Provider<AddressUseCase> connectivityMonitorProvider, Provider<FeatureManager> featureTogglesProvider) {
        return new ProductListViewModelCreator(storeProvider, userSessionProvider, analyticsProvider, cartUseCaseProvider, cartItemUseCaseProvider, cartPanelUseCaseProvider, pricingServiceProvider, cartUpdateUseCaseProvider, merchantProvider, navigatorProvider, connectivityMonitorProvider, featureTogglesProvider);
    }

    /**
     * Argument order here must match the MarketplaceProductListViewModel constructor exactly,
     * since the arguments are forwarded position by position with nothing else done to them.
     */
    public static MarketplaceProductListViewModel newViewModel(SavedStateHandle savedStateHandle, UserStore store, MarketplaceRepository marketplaceRepository, AnalyticsSender analytics, CartOperations cartOperations, CartUseCase cartUseCase, CartPanelUseCase cartPanelUseCase, CartController cartController, CheckAddToCombinedCartUseCase checkAddToCombinedCartUseCase, DeliveryFeeDialogBuilder deliveryFeeDialogBuilder, NavigationEvents<ProductListAction> navigator, AddressUseCase connectivityMonitorUseCase, FeatureManager featureToggles) {
        return new MarketplaceProductListViewModel(savedStateHandle, store, marketplaceRepository, analytics, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, navigator, connectivityMonitorUseCase, featureToggles);
    }
}
