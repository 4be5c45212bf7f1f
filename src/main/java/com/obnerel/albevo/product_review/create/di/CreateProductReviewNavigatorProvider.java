/*
 * Supplies the create-review screen's navigation-event channel as a Dagger factory. get() forwards
 * to the static provideNavigator, which asks the held module for its navigator. Callers that
 * already hold a module can skip the factory and call provideNavigator directly.
 */
package com.obnerel.albevo.product_review.create.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateProductReviewNavigatorProvider implements Factory<NavigationEvents<CreateProductReviewEvent>> {
  private final CreateProductReviewModule module;

  public CreateProductReviewNavigatorProvider(CreateProductReviewModule module) {
    this.module = module;
  }

  public static CreateProductReviewNavigatorProvider create(CreateProductReviewModule module) {
    return new CreateProductReviewNavigatorProvider(module);
  }

  public static NavigationEvents<CreateProductReviewEvent> provideNavigator(
      CreateProductReviewModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // neither this method nor get() ever hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }

  @Override
  public NavigationEvents<CreateProductReviewEvent> get() {
    return provideNavigator(module);
  }
}
