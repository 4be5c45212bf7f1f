/*
 * Adapts EvviNoViewModelCreator to the EvviNoViewModelContract interface: create wraps one factory
 * in a provider that returns that same instance on every get, and each contract create call
 * forwards its handle to the creator's get.
 */
package com.albevo.feature_merchants_map.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class EvviNoViewModelFactory implements EvviNoViewModelContract {
  private final EvviNoViewModelCreator viewModelCreator;

  EvviNoViewModelFactory(EvviNoViewModelCreator viewModelCreator) {
    this.viewModelCreator = viewModelCreator;
  }

  public static Provider<EvviNoViewModelContract> create(EvviNoViewModelCreator viewModelCreator) {
    return InstanceFactory.create(new EvviNoViewModelFactory(viewModelCreator));
  }

  @Override
  public EvviNoViewModel create(SavedStateHandle ContactsDatabaseHelper) {
    return viewModelCreator.get(ContactsDatabaseHelper);
  }
}
