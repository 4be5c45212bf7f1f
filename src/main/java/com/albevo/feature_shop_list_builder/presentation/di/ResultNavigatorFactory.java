/*
 * Obtains the result screen navigator from ShopListBuilderModule.provideResultNavigator each time
 * get() runs, turning a null into NullPointerException. The single instance per component comes
 * from the DoubleCheck wrapper in DaggerShopListBuilderComponent, not from this factory.
 */
package com.albevo.feature_shop_list_builder.presentation.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.ResultNavigationEvent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultNavigatorFactory implements Factory<NavigationEvents<ResultNavigationEvent>> {
  private final ShopListBuilderModule module;

  public ResultNavigatorFactory(ShopListBuilderModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<ResultNavigationEvent> get() {
    return newInstance(module);
  }

  public static ResultNavigatorFactory create(ShopListBuilderModule module) {
    return new ResultNavigatorFactory(module);
  }

  public static NavigationEvents<ResultNavigationEvent> newInstance(ShopListBuilderModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultNavigator());
  }
}
