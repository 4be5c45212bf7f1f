/*
 * Builds SelectItemCountViewModel instances whose only input is the SavedStateHandle passed to
 * get. The creator holds no state, so every instance of it behaves the same.
 */
package com.albevo.feature_support.presentation.selectItemsCount;

import androidx.lifecycle.SavedStateHandle;

/**
 * Creates the SelectItemCountViewModel by providing its dependencies.
 */
public final class SelectItemCountViewModelCreator {
  public SelectItemCountViewModelCreator() {
    super();
  }

  public SelectItemCountViewModel get(SavedStateHandle savedStateHandle) {
    return createViewModel( savedStateHandle);
  }

  /**
   * Returns a new creator on each call; since there is no state, any of them can be shared.
   */
  public static SelectItemCountViewModelCreator create() {
    return new SelectItemCountViewModelCreator();
  }

  public static SelectItemCountViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return new SelectItemCountViewModel( savedStateHandle);
  }
}
