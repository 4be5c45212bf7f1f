/*
 * Adapts ProductListViewModelCreator to the MarketplaceProductListView interface by forwarding
 * each create call to createViewModel. The static create wraps one adapter in InstanceFactory, so
 * every get on that provider returns the same adapter. Each create(SavedStateHandle) call still
 * builds a new view model.
 */
package com.calleria.merchant.presentation.marketplace.product_list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ProductListViewModelProviderFactory implements MarketplaceProductListView {
    private final ProductListViewModelCreator creator;

    ProductListViewModelProviderFactory(ProductListViewModelCreator creator) {
        this.creator = creator;
    }

    public static Provider<MarketplaceProductListView> create(ProductListViewModelCreator creator) {
        return InstanceFactory.create(new ProductListViewModelProviderFactory(creator));
    }

    @Override
    public MarketplaceProductListViewModel create(SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }
}
