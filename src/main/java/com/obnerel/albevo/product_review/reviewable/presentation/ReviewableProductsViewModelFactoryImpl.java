/*
 * Adapts ReviewableProductsViewModelCreator to the ReviewableProductsNavigator interface. provide
 * wraps one new adapter in a Dagger InstanceFactory, so that provider returns the same adapter on
 * every get, and create forwards its SavedStateHandle to the creator's get.
 */
package com.obnerel.albevo.product_review.reviewable.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ReviewableProductsViewModelFactoryImpl implements ReviewableProductsNavigator {
  private final ReviewableProductsViewModelCreator creator;

  ReviewableProductsViewModelFactoryImpl(ReviewableProductsViewModelCreator creator) {
    this.creator = creator;
  }

  public static Provider<ReviewableProductsNavigator> provide(
      ReviewableProductsViewModelCreator creator) {
    return InstanceFactory.create(new ReviewableProductsViewModelFactoryImpl(creator));
  }

  @Override
  public ReviewableProductsViewModel create(SavedStateHandle handle) {
    return creator.get(handle);
  }
}
