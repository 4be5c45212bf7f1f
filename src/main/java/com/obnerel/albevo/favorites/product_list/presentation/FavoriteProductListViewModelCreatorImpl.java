/*
 * Adapts FavoriteProductListViewModelFactory to the FavoriteProductListViewModelProvider
 * interface, so a holder of the interface can build a view model from a SavedStateHandle.
 */
package com.obnerel.albevo.favorites.product_list.presentation;

import androidx.lifecycle.SavedStateHandle;

public final class FavoriteProductListViewModelCreatorImpl implements FavoriteProductListViewModelProvider {
  private final FavoriteProductListViewModelFactory viewModelFactory;

  FavoriteProductListViewModelCreatorImpl(FavoriteProductListViewModelFactory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  /**
   * Wraps one new adapter in an InstanceFactory, so every get() on the returned provider yields
   * that same adapter.
   */
  public static dagger.internal.Provider<FavoriteProductListViewModelProvider> create(
      FavoriteProductListViewModelFactory viewModelFactory) {
    return dagger.internal.InstanceFactory.create(new FavoriteProductListViewModelCreatorImpl(viewModelFactory));
  }

  @Override
  public FavoriteProductListViewModel create(SavedStateHandle handle) {
    return viewModelFactory.createViewModel(handle);
  }
}
