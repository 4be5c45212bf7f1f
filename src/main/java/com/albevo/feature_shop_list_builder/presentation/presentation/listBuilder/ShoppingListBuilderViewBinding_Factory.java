/*
 * Implements ShoppingListBuilderViewBinding by forwarding each SavedStateHandle to a
 * ShoppingListBuilderViewModel_Factory, which adds the injected dependencies.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ShoppingListBuilderViewBinding_Factory implements ShoppingListBuilderViewBinding {
  private final ShoppingListBuilderViewModel_Factory factory;

  ShoppingListBuilderViewBinding_Factory(ShoppingListBuilderViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ShoppingListBuilderViewModel create(SavedStateHandle handle) {
    // Each call builds a new view model for the given handle.
    return factory.get(handle);
  }

  public static Provider<ShoppingListBuilderViewBinding> createFactoryProvider(
      ShoppingListBuilderViewModel_Factory factory) {
    // InstanceFactory wraps this one binding, so every get on the returned provider yields the
    // same object.
    return InstanceFactory.create(new ShoppingListBuilderViewBinding_Factory(factory));
  }
}
