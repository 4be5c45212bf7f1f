/*
 * Adapts SearchProductViewModelCreator to the SearchProductViewModelProvider interface, forwarding
 * each create call to createViewModel. The static create wraps a single adapter in
 * InstanceFactory, so every get on the returned provider yields that same adapter. Each
 * create(SavedStateHandle) still builds a fresh view model.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SearchProductViewModelProviderFactory implements SearchProductViewModelProvider {
    private final SearchProductViewModelCreator creator;

    SearchProductViewModelProviderFactory(SearchProductViewModelCreator creator) {
        this.creator = creator;
    }

    public static Provider<SearchProductViewModelProvider> create(SearchProductViewModelCreator creator) {
        return InstanceFactory.create(new SearchProductViewModelProviderFactory(creator));
    }

    @Override
    public MarketplaceProductBasedSearchViewModel create(SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }
}
