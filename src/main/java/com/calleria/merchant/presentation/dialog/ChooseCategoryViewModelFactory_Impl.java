/*
 * Adapts ChooseCategoryViewModelModule to the ChooseCategoryViewModelFactory interface, so callers
 * can build a ChooseCategoryViewModel from a SavedStateHandle. create(SavedStateHandle) forwards
 * to the module, and the static create(module) wraps one adapter in a Dagger provider.
 */
package com.calleria.merchant.presentation.dialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseCategoryViewModelFactory_Impl implements ChooseCategoryViewModelFactory {
  private final ChooseCategoryViewModelModule delegateFactory;

  ChooseCategoryViewModelFactory_Impl(ChooseCategoryViewModelModule delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChooseCategoryViewModel create(SavedStateHandle state) {
    return delegateFactory.createCategoryViewModel(state);
  }

  /**
   * InstanceFactory returns this same adapter from every get(), so all callers share one factory
   * while each create(state) still builds a new view model.
   */
  public static Provider<ChooseCategoryViewModelFactory> create(
      ChooseCategoryViewModelModule delegateFactory) {
    return InstanceFactory.create(new ChooseCategoryViewModelFactory_Impl(delegateFactory));
  }
}
