/*
 * Adapts FiltersViewModelModuleV2 to the FiltersViewModelProvider interface. create(state) passes
 * the SavedStateHandle to the module, which supplies the other six dependencies and returns a new
 * FiltersViewModelV2.
 */
package com.calleria.merchant.presentation.filter;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FiltersViewModelFactoryV2_Impl implements FiltersViewModelProvider {
  private final FiltersViewModelModuleV2 delegateFactory;

  FiltersViewModelFactoryV2_Impl(FiltersViewModelModuleV2 delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FiltersViewModelV2 create(SavedStateHandle state) {
    return delegateFactory.createFiltersViewModelV2(state);
  }

  /**
   * InstanceFactory hands back this one adapter from every get(), while each create(state) call
   * still yields a fresh view model.
   */
  public static Provider<FiltersViewModelProvider> create(
      FiltersViewModelModuleV2 delegateFactory) {
    return InstanceFactory.create(new FiltersViewModelFactoryV2_Impl(delegateFactory));
  }
}
