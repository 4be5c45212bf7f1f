/*
 * Builds a ChooseCategoryViewModel from a SavedStateHandle alone. The module holds no state, so
 * the instance method and the static one give the same result and any module instance will do.
 */
package com.calleria.merchant.presentation.dialog;

import androidx.lifecycle.SavedStateHandle;

public final class ChooseCategoryViewModelModule {
  public static ChooseCategoryViewModelModule create() {
    return new ChooseCategoryViewModelModule();
  }

  public static ChooseCategoryViewModel newChooseCategoryViewModel(
      SavedStateHandle savedStateHandle) {
    return new ChooseCategoryViewModel(savedStateHandle);
  }

  /**
   * Forwards to the static constructor so that the factory adapter can reach it through an
   * instance.
   */
  public ChooseCategoryViewModel createCategoryViewModel(SavedStateHandle savedStateHandle) {
    return newChooseCategoryViewModel(savedStateHandle);
  }
}
