/*
 * Creates a ChooseTagsViewModel2 from a SavedStateHandle and nothing else. The module has no
 * fields, so one instance serves as well as another.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import androidx.lifecycle.SavedStateHandle;

public final class AllFiltersViewModelModule {
  public static AllFiltersViewModelModule create() {
    return new AllFiltersViewModelModule();
  }

  public static ChooseTagsViewModel2 newAllFiltersViewModel(SavedStateHandle savedStateHandle) {
    return new ChooseTagsViewModel2(savedStateHandle);
  }

  /**
   * Instance entry point called by AllFiltersFactory_Impl; it forwards to the static method.
   */
  public ChooseTagsViewModel2 createAllFiltersViewModel(SavedStateHandle savedStateHandle) {
    return newAllFiltersViewModel(savedStateHandle);
  }
}
