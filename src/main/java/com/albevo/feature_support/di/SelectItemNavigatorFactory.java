/*
 * Dagger factory for the item-selection NavigationEvents; create() hands out one shared stateless
 * instance, and get() forwards to the null-checked static provider method.
 */
package com.albevo.feature_support.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_support.presentation.selectItems.SelectItemsAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectItemNavigatorFactory implements Factory<NavigationEvents<SelectItemsAction>> {
  @Override
  public NavigationEvents<SelectItemsAction> get() {
    return provideSelectItemNavigator();
  }

  public static SelectItemNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEvents<SelectItemsAction> provideSelectItemNavigator(
      ) {
    // Whether calls return one navigator is up to the module method; DaggerSupportComponent
    // memoizes it per component.
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideSelectItemNavigator());
  }

  private static final class InstanceHolder {
    private static final SelectItemNavigatorFactory INSTANCE = new SelectItemNavigatorFactory();
  }
}
