/*
 * Adapts a SelectItemCountViewModelCreator to the SelectItemCountViewModelHolder interface, so
 * create(handle) forwards to creator.get(handle). createProvider wraps one new adapter in a Dagger
 * InstanceFactory, whose get always returns that same adapter.
 */
package com.albevo.feature_support.presentation.selectItemsCount;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * AssistedFactoryImpl providing access to the assisted inject factory
 */
public final class SelectItemCountViewModelFactoryImpl implements SelectItemCountViewModelHolder {
  private final SelectItemCountViewModelCreator creator;

  /**
   * Package-private, so code outside this package reaches the adapter via createProvider.
   */
  SelectItemCountViewModelFactoryImpl(SelectItemCountViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public SelectItemCountViewModel create(SavedStateHandle handle) {
    return creator.get( handle);
  }

  /**
   * Wraps a new factory instance in a provider.
   */
  public static Provider<SelectItemCountViewModelHolder> createProvider(
      final SelectItemCountViewModelCreator creator) {
      return InstanceFactory.create(new SelectItemCountViewModelFactoryImpl(creator));
  }
}
