/*
 * Adapts ChooseTagsViewModelModule to ChooseTagsScreenComponent. create(state) hands the
 * SavedStateHandle to the module, which adds a TagFilterStore and returns a new
 * ChooseTagsViewModel.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseTagsViewModelFactory_Impl implements ChooseTagsScreenComponent {
  private final ChooseTagsViewModelModule delegateFactory;

  ChooseTagsViewModelFactory_Impl(ChooseTagsViewModelModule delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChooseTagsViewModel create(SavedStateHandle state) {
    return delegateFactory.createChooseTagsViewModel(state);
  }

  /**
   * The returned provider always gives back this one adapter; only the view models it creates are
   * new on each call.
   */
  public static Provider<ChooseTagsScreenComponent> create(ChooseTagsViewModelModule delegateFactory) {
    return InstanceFactory.create(new ChooseTagsViewModelFactory_Impl(delegateFactory));
  }
}
