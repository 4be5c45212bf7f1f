/*
 * Adapts a ProductViewModelCreator to the ProductView interface, so a holder of ProductView can
 * get a ProductViewModel from a SavedStateHandle alone.
 */
package com.calleria.feature_product.presentation;

import androidx.lifecycle.SavedStateHandle;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ProductViewModelFactoryImpl implements ProductView {
  private final ProductViewModelCreator builder;

  ProductViewModelFactoryImpl(ProductViewModelCreator builder) {
    this.builder = builder;
  }

  /**
   * Wraps a single adapter in an InstanceFactory, so every get() on the returned provider yields
   * that same adapter object.
   */
  public static Provider<ProductView> create(ProductViewModelCreator builder) {
    return InstanceFactory.create(new ProductViewModelFactoryImpl(builder));
  }

  @Override
  public ProductViewModel create(SavedStateHandle savedStateHandle) {

    return builder.createViewModel(savedStateHandle);
  }
}
