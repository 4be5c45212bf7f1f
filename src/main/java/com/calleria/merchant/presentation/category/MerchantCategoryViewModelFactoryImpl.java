/*
 * Adapts MerchantCategoryViewModelProvider to the CategoryViewModelHost interface, so a caller
 * holding only a SavedStateHandle can get a fully wired MerchantCategoryViewModel.
 */
package com.calleria.merchant.presentation.category;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class MerchantCategoryViewModelFactoryImpl implements CategoryViewModelHost {
  private final MerchantCategoryViewModelProvider provider;

  MerchantCategoryViewModelFactoryImpl(MerchantCategoryViewModelProvider provider) {
    this.provider = provider;
  }

  /**
   * Wraps the single instance in an Provider so injection sites receive this same factory.
   */
  public static Provider<CategoryViewModelHost> create(MerchantCategoryViewModelProvider provider) {
    return InstanceFactory.create(new MerchantCategoryViewModelFactoryImpl(provider));
  }

  @Override
  public MerchantCategoryViewModel create(SavedStateHandle stateHandle) {
    return provider.createViewModel(stateHandle);
  }
}
