/*
 * Adapts a GridMerchantListingViewModelCreator to the GridMerchantListingObserver interface by
 * forwarding create with its SavedStateHandle. The static create wraps one adapter in a Dagger
 * InstanceFactory, whose provider always returns that same adapter.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GridMerchantListingViewModelFactoryImpl implements GridMerchantListingObserver {
  private final GridMerchantListingViewModelCreator creator;

  GridMerchantListingViewModelFactoryImpl(GridMerchantListingViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public GridMerchantListingViewModel create(SavedStateHandle stateHandle) {
    return creator.createViewModel(stateHandle);
  }

  public static Provider<GridMerchantListingObserver> create(
      GridMerchantListingViewModelCreator creator) {
    return InstanceFactory.create(new GridMerchantListingViewModelFactoryImpl(creator));
  }
}
