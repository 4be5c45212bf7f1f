package com.calleria.merchant.presentation.marketplace;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * V2 counterpart of MarketplaceViewModelFactory. It forwards the SavedStateHandle to
 * MarketplaceViewModelV2Provider.
 */
public final class MarketplaceViewModelV2Factory implements MarketplaceV2View {
  private final MarketplaceViewModelV2Provider factory;

  MarketplaceViewModelV2Factory(MarketplaceViewModelV2Provider factory) {
    this.factory = factory;
  }

  @Override
  public MarketplaceViewModelV2 create(SavedStateHandle handle) {
    return factory.get(handle);
  }

  /**
   * Builds one factory instance and wraps it through InstanceFactory.a, so the returned provider is bound to
   * that single factory.
   */
  public static Provider<MarketplaceV2View> createProvider(MarketplaceViewModelV2Provider factory) {
    return InstanceFactory.create(new MarketplaceViewModelV2Factory(factory));
  }
}
