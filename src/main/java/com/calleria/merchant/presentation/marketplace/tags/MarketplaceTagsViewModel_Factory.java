/*
 * Adapts MarketplaceTagsViewModelProvider to the MarketplaceTagsViewModelFactory interface, so
 * callers holding the interface pass a SavedStateHandle and get a view model built by the
 * provider.
 */
package com.calleria.merchant.presentation.marketplace.tags;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

public final class MarketplaceTagsViewModel_Factory implements MarketplaceTagsViewModelFactory {
  private final MarketplaceTagsViewModelProvider factory;

  MarketplaceTagsViewModel_Factory(MarketplaceTagsViewModelProvider factory) {
    this.factory = factory;
  }

  public static dagger.internal.Provider<MarketplaceTagsViewModelFactory> create(MarketplaceTagsViewModelProvider factory) {
    // InstanceFactory hands back this one wrapper on every get().
    return InstanceFactory.create(new MarketplaceTagsViewModel_Factory(factory));
  }

  @Override
  public MarketplaceTagsViewModel create(SavedStateHandle stateHandle) {
    return factory.provideViewModel(stateHandle);
  }
}
