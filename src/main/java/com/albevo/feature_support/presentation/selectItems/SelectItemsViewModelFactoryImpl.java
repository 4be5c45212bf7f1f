/*
 * Adapts a SelectItemsViewModelCreator to the SelectItemsViewModelProvider interface, so
 * create(handle) delegates to creator.get(handle). createProvider wraps one new adapter in a
 * Dagger InstanceFactory, which hands back that single instance on every get.
 */
package com.albevo.feature_support.presentation.selectItems;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * AssistedFactoryImpl providing access to the assisted inject factory
 */
public final class SelectItemsViewModelFactoryImpl implements SelectItemsViewModelProvider {
  private final SelectItemsViewModelCreator creator;

  /**
   * Package-private, so code outside this package gets the adapter through createProvider.
   */
  SelectItemsViewModelFactoryImpl(SelectItemsViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public SelectItemsViewModel create(SavedStateHandle handle) {
    return creator.get( handle);
  }

  /**
   * Wraps a new factory instance in a provider.
   */
  public static Provider<SelectItemsViewModelProvider> createProvider(
      final SelectItemsViewModelCreator creator) {
      return InstanceFactory.create(new SelectItemsViewModelFactoryImpl(creator));
  }
}
