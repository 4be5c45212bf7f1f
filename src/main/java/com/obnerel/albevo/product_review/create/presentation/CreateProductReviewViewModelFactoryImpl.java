/*
 * Adapts CreateProductReviewViewModelProvider to the CreateProductReviewViewModelFactory
 * interface. create(handle) delegates straight to the wrapped provider, and createFactoryProvider
 * exposes one such adapter as a Dagger provider.
 */
package com.obnerel.albevo.product_review.create.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CreateProductReviewViewModelFactoryImpl implements CreateProductReviewViewModelFactory {
  private final CreateProductReviewViewModelProvider factory;

  CreateProductReviewViewModelFactoryImpl(CreateProductReviewViewModelProvider factory) {
    this.factory = factory;
  }

  public static Provider<CreateProductReviewViewModelFactory> createFactoryProvider(
      CreateProductReviewViewModelProvider factory) {
    // The adapter is built once here, and every get() on the returned provider yields that same
    // object.
    return InstanceFactory.create(new CreateProductReviewViewModelFactoryImpl(factory));
  }

  @Override
  public CreateProductReviewViewModel create(SavedStateHandle handle) {
    return factory.create(handle);
  }
}
