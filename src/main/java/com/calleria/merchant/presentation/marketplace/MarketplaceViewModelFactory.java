package com.calleria.merchant.presentation.marketplace;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Turns a SavedStateHandle into a MarketplaceViewModel by handing it to
 * MarketplaceViewModelProvider.
 */
public final class MarketplaceViewModelFactory implements MarketplaceView {
  private final MarketplaceViewModelProvider factory;

  MarketplaceViewModelFactory(MarketplaceViewModelProvider factory) {
    this.factory = factory;
  }

  @Override
  public MarketplaceViewModel create(SavedStateHandle handle) {
    return factory.get(handle);
  }

  /**
   * Wraps a single new factory in the dagger Provider type through InstanceFactory.a, so every get on that provider
   * sees this one instance.
   */
  public static Provider<MarketplaceView> createProvider(MarketplaceViewModelProvider factory) {
    return InstanceFactory.create(new MarketplaceViewModelFactory(factory));
  }
}
