/*
 * Dagger factory for the support screen's NavigationEvents; create() reuses one stateless
 * instance, and get() delegates to the null-checked static provideSelectSupportNavigator.
 */
package com.albevo.feature_support.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.feature_support.presentation.selectSupport.SupportNavigation;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectSupportNavigatorFactory implements Factory<NavigationEvents<SupportNavigation>> {
  @Override
  public NavigationEvents<SupportNavigation> get() {
    return provideSelectSupportNavigator();
  }

  public static SelectSupportNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationEvents<SupportNavigation> provideSelectSupportNavigator() {
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideSelectSupportNavigator());
  }

  private static final class InstanceHolder {
    /**
     * Created lazily by the JVM on first access to this holder, so it exists only once create() is
     * called.
     */
    private static final SelectSupportNavigatorFactory INSTANCE = new SelectSupportNavigatorFactory();
  }
}
