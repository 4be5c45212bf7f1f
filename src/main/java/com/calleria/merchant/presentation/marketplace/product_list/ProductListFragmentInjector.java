/*
 * Static setters that write dependencies straight into fields of MarketplaceProductListFragment,
 * one field per method. The constructor only stores four providers, while each inject method takes
 * an already-resolved instance. The caller therefore resolves each dependency and chooses the call
 * order. A later call to the same method overwrites the field set by an earlier one.
 */
package com.calleria.merchant.presentation.marketplace.product_list;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class ProductListFragmentInjector {
    private final Provider<CartOperations> cartUseCaseProvider;
    private final Provider<FeatureManager> featureTogglesProvider;
    private final Provider<UserStore> storeProvider;
    private final Provider<MarketplaceProductListView> productListViewModelProvider;

    public ProductListFragmentInjector(Provider<CartOperations> cartUseCaseProvider, Provider<FeatureManager> featureTogglesProvider, Provider<UserStore> storeProvider, Provider<MarketplaceProductListView> productListViewModelProvider) {
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.storeProvider = storeProvider;
        this.productListViewModelProvider = productListViewModelProvider;
    }

    /**
     * The field written here is combinedCartUseCase, not a field named after the method, and the
     * value is assigned as given, so passing null leaves the fragment with a null field.
     */
    public static void injectCartUseCase(MarketplaceProductListFragment marketplaceProductListFragment, CartOperations combinedCartUseCase) {
        marketplaceProductListFragment.combinedCartUseCase = combinedCartUseCase;
    }

    public static void injectFeatureToggles(MarketplaceProductListFragment marketplaceProductListFragment, FeatureManager featureToggles) {
        marketplaceProductListFragment.featureManager = featureToggles;
    }

    public static void injectStore(MarketplaceProductListFragment marketplaceProductListFragment, UserStore store) {
        marketplaceProductListFragment.userStore = store;
    }

    /**
     * MarketplaceProductListView is the interface that ProductListViewModelProviderFactory
     * implements, so that adapter can be passed here and lands in the fragment's viewModelFactory
     * field.
     */
    public static void injectViewModelProvider(MarketplaceProductListFragment marketplaceProductListFragment, MarketplaceProductListView viewModelFactory) {
        marketplaceProductListFragment.viewModelFactory = viewModelFactory;
    }
}
