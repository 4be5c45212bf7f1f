/*
 * Adapts FavoriteMerchantListViewModel_Factory to the FavoriteMerchantListViewModelHolder
 * interface, so a view model can be built from a SavedStateHandle supplied when it is created. The
 * static create wraps one adapter in an InstanceFactory, so every get on that provider returns the
 * same adapter, while each create(handle) call builds a fresh view model.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FavoriteMerchantListViewModelCreatorImpl implements FavoriteMerchantListViewModelHolder {
  private final FavoriteMerchantListViewModel_Factory factory;

  FavoriteMerchantListViewModelCreatorImpl(FavoriteMerchantListViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public FavoriteMerchantListViewModel create(SavedStateHandle savedStateHandle) {
    return factory.get(savedStateHandle);
  }

  public static Provider<FavoriteMerchantListViewModelHolder> create(
      FavoriteMerchantListViewModel_Factory factory) {
    return InstanceFactory.create(new FavoriteMerchantListViewModelCreatorImpl(factory));
  }
}
