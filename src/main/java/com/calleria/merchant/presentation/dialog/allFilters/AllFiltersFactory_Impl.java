/*
 * Lets AllFiltersViewModelModule serve as a ChooseTagsViewModelFactory. create(state) forwards the
 * SavedStateHandle to the module and returns the ChooseTagsViewModel2 it builds.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AllFiltersFactory_Impl implements ChooseTagsViewModelFactory {
  private final AllFiltersViewModelModule delegateFactory;

  AllFiltersFactory_Impl(AllFiltersViewModelModule delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChooseTagsViewModel2 create(SavedStateHandle state) {
    return delegateFactory.createAllFiltersViewModel(state);
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get() on the returned provider yields
   * that same adapter.
   */
  public static Provider<ChooseTagsViewModelFactory> create(AllFiltersViewModelModule delegateFactory) {
    return InstanceFactory.create(new AllFiltersFactory_Impl(delegateFactory));
  }
}
