/*
 * Adapts a ChangeProductsViewModelCreator to the ChangeProductsViewModelFactory interface,
 * forwarding each create(SavedStateHandle) call to the creator's createViewModel.
 */
package com.calleria.feature_product.presentation.changeProductsSheet;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChangeProductsViewModelFactoryImpl implements ChangeProductsViewModelFactory {
  private final ChangeProductsViewModelCreator builder;

  ChangeProductsViewModelFactoryImpl(ChangeProductsViewModelCreator builder) {
    this.builder = builder;
  }

  /**
   * Returns a provider that hands back this one adapter on every get(), so all callers share it
   * and, through it, the same creator.
   */
  public static Provider<ChangeProductsViewModelFactory> create(ChangeProductsViewModelCreator builder) {
    return InstanceFactory.create(new ChangeProductsViewModelFactoryImpl(builder));
  }

  @Override
  public ChangeProductsViewModel create(SavedStateHandle savedStateHandle) {

    return builder.createViewModel(savedStateHandle);
  }
}
