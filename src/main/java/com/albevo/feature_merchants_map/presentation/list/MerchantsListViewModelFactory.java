/*
 * Exposes MerchantsListViewModelCreator through the MerchantsListView interface; the constructor
 * is package-private, so outside code gets the factory from create, which wraps one instance in a
 * provider, and each create call builds a new view model.
 */
package com.albevo.feature_merchants_map.presentation.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MerchantsListViewModelFactory implements  MerchantsListView {
  private final MerchantsListViewModelCreator viewModelCreator;

  MerchantsListViewModelFactory(MerchantsListViewModelCreator viewModelCreator) {
    this.viewModelCreator = viewModelCreator;
  }

  public static Provider<MerchantsListView> create(MerchantsListViewModelCreator viewModelCreator) {
    return InstanceFactory.create(new MerchantsListViewModelFactory(viewModelCreator));
  }

  @Override
  public MerchantsListViewModel create(SavedStateHandle savedStateHandle) {
    return viewModelCreator.get(savedStateHandle);
  }
}
