/*
 * Adapts a GridMerchantCategoryViewModelCreator to the GridCategoryViewModelBinding interface by
 * forwarding each create call with its SavedStateHandle. The static create wraps one adapter in a
 * Dagger InstanceFactory, which returns that same adapter on every get.
 */
package com.calleria.merchant.presentation.category.grid;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GridMerchantCategoryViewModelFactoryImpl implements GridCategoryViewModelBinding {
  private final GridMerchantCategoryViewModelCreator creator;

  /**
   * The constructor is package-private, so code outside this package gets instances only through
   * the static create.
   */
  GridMerchantCategoryViewModelFactoryImpl(GridMerchantCategoryViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public GridMerchantCategoryViewModelV2 create(SavedStateHandle stateHandle) {
    return creator.createViewModel(stateHandle);
  }

  public static Provider<GridCategoryViewModelBinding> create(
      GridMerchantCategoryViewModelCreator creator) {
    return InstanceFactory.create(new GridMerchantCategoryViewModelFactoryImpl(creator));
  }
}
