/*
 * Sets the ShoppingListBuilderViewBinding into a ShopListBuilderFragment's viewModelFactory field
 * through a static setter.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder;

import javax.inject.Provider;
public final class ShopListBuilderFragmentMembersInjector {
  private final Provider<ShoppingListBuilderViewBinding> viewModelFactoryProvider;

  public ShopListBuilderFragmentMembersInjector(
      Provider<ShoppingListBuilderViewBinding> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(ShopListBuilderFragment instance,
      ShoppingListBuilderViewBinding viewModelFactory) {
    // Writes the field directly, so it must be visible in this package and the call must run
    // before the fragment reads it.
    instance.viewModelFactory = viewModelFactory;
  }
}
