package com.obnerel.albevo.snoonumarket.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts AlbevoMarketViewModelCreator to AlbevoMarketViewModelScope, so the fragment only has to
 * supply a SavedStateHandle.
 */
public final class AlbevoMarketViewModelFactoryImpl implements AlbevoMarketViewModelScope {
  private final AlbevoMarketViewModelCreator builder;

  /**
   * Package-private; wiring code obtains an instance through provide.
   */
  AlbevoMarketViewModelFactoryImpl(AlbevoMarketViewModelCreator builder) {
    this.builder = builder;
  }

  /**
   * Wraps one new factory object, so every get() on the returned provider hands back that same
   * object.
   */
  public static Provider<AlbevoMarketViewModelScope> provide(AlbevoMarketViewModelCreator builder) {
    return InstanceFactory.create(new AlbevoMarketViewModelFactoryImpl(builder));
  }

  /**
   * Each call creates a new AlbevoMarketViewModel.
   */
  @Override
  public AlbevoMarketViewModel create(SavedStateHandle handle) {
    return builder.get(handle);
  }
}
