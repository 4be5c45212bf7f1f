/*
 * Exposes TrendingListViewModelProvider through the TrendingListViewModelFactory interface; each
 * create call forwards the SavedStateHandle and returns whatever view model the provider builds.
 */
package com.calleria.merchant.presentation.trending;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

public final class TrendingListViewModelFactory_Factory implements TrendingListViewModelFactory {
  private final TrendingListViewModelProvider factory;

  /**
   * Package-private, so code outside the package gets an instance only through create, already
   * wrapped for injection.
   */
  TrendingListViewModelFactory_Factory(TrendingListViewModelProvider factory) {
    this.factory = factory;
  }

  public static dagger.internal.Provider<TrendingListViewModelFactory> create(TrendingListViewModelProvider factory) {
    return InstanceFactory.create(new TrendingListViewModelFactory_Factory(factory));
  }

  @Override
  public TrendingListViewModel create(SavedStateHandle savedStateHandle) {
    return factory.provideViewModel(savedStateHandle);
  }
}
