/*
 * Static setters that fill MarketplaceProductBasedSearchFragment's feature manager, user store and
 * view-model factory fields, one field per method. Each setter takes a resolved instance and
 * assigns it as given. The caller therefore resolves dependencies and picks the order, and a
 * repeated call replaces the earlier value.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SearchProductFragmentInjector {
    private final Provider<SearchProductViewModelProvider> viewModelProvider;
    private final Provider<FeatureManager> featureTogglesProvider;
    private final Provider<UserStore> storeProvider;

    public SearchProductFragmentInjector(Provider<SearchProductViewModelProvider> viewModelProvider, Provider<FeatureManager> featureTogglesProvider, Provider<UserStore> storeProvider) {
        this.viewModelProvider = viewModelProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.storeProvider = storeProvider;
    }

    public static void injectFeatureToggles(MarketplaceProductBasedSearchFragment marketplaceProductBasedSearchFragment, FeatureManager featureToggles) {
        marketplaceProductBasedSearchFragment.featureManager = featureToggles;
    }

    public static void injectStore(MarketplaceProductBasedSearchFragment marketplaceProductBasedSearchFragment, UserStore store) {
        marketplaceProductBasedSearchFragment.userStore = store;
    }

    /**
     * The argument type is SearchProductViewModelProvider, which
     * SearchProductViewModelProviderFactory implements, and it lands in the fragment's
     * viewModelFactory field.
     */
    public static void injectViewModelProvider(MarketplaceProductBasedSearchFragment marketplaceProductBasedSearchFragment, SearchProductViewModelProvider viewModelFactory) {
        marketplaceProductBasedSearchFragment.viewModelFactory = viewModelFactory;
    }
}
