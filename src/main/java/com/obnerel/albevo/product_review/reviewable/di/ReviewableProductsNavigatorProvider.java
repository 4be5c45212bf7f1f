/*
 * Supplies the reviewable-products navigation-event channel as a Dagger factory. get() forwards to
 * the static provideNavigator, which asks the held ReviewableProductsModule2 for its navigator.
 * Callers holding a module can call provideNavigator without building the factory.
 */
package com.obnerel.albevo.product_review.reviewable.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewableProductsNavigatorProvider implements Factory<NavigationEvents<ReviewableProductsNavigation>> {
  private final ReviewableProductsModule2 module;

  public ReviewableProductsNavigatorProvider(ReviewableProductsModule2 module) {
    this.module = module;
  }

  public static ReviewableProductsNavigatorProvider create(ReviewableProductsModule2 module) {
    return new ReviewableProductsNavigatorProvider(module);
  }

  public static NavigationEvents<ReviewableProductsNavigation> provideNavigator(
      ReviewableProductsModule2 instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never returns null. Each call reaches the module again; DoubleCheck in the component
    // supplies the caching.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  @Override
  public NavigationEvents<ReviewableProductsNavigation> get() {
    return provideNavigator(module);
  }
}
