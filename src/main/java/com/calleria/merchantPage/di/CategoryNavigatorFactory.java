/*
 * Supplies the category page's NavigationEvents<CategoryNavEvent> by asking a held
 * CategoryPageModule on every get(). The static helper serves callers that hold a module but no
 * factory instance.
 */
package com.calleria.merchantPage.di;

import dagger.internal.Preconditions;
import com.calleria.merchantPage.presentation.category.CategoryNavEvent;
import com.calleria.utils.navigation.NavigationEvents;

public final class CategoryNavigatorFactory implements dagger.internal.Factory<NavigationEvents<CategoryNavEvent>> {
  private final CategoryPageModule categoryPageModule;

  public CategoryNavigatorFactory(CategoryPageModule categoryPageModule) {
    this.categoryPageModule = categoryPageModule;
  }

  public static CategoryNavigatorFactory create(CategoryPageModule categoryPageModule) {
    return new CategoryNavigatorFactory(categoryPageModule);
  }

  public static NavigationEvents<CategoryNavEvent> provideCategoryNavigator(
      CategoryPageModule categoryPageModule) {
    // Preconditions.e rejects a null navigator from the module rather than passing it on to consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(categoryPageModule.provideCategoryNavigator());
  }

  @Override
  public NavigationEvents<CategoryNavEvent> get() {
    // Nothing is cached here: each get() calls the module again, so sharing one navigator would
    // need a scoping wrapper such as DoubleCheck around this factory.
    return provideCategoryNavigator(categoryPageModule);
  }
}
