/*
 * Obtains the list builder navigator from ShopListBuilderModule.provideShopListNavigator on every
 * get(), turning a null into NullPointerException. Nothing is cached here; the component makes it
 * one instance per component by wrapping this factory in DoubleCheck.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_shop_list_builder.presentation.presentation.listBuilder.ListBuilderEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListBuilderNavigatorFactory implements Factory<NavigationEvents<ListBuilderEvent>> {
  private final ShopListBuilderModule module;

  public ListBuilderNavigatorFactory(ShopListBuilderModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<ListBuilderEvent> get() {
    return newInstance(module);
  }

  public static ListBuilderNavigatorFactory create(ShopListBuilderModule module) {
    return new ListBuilderNavigatorFactory(module);
  }

  public static NavigationEvents<ListBuilderEvent> newInstance(ShopListBuilderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopListNavigator());
  }
}
