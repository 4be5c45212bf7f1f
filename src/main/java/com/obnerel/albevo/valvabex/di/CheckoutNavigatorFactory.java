/*
 * Supplies the checkout navigation event stream by calling UseCaseModule.provideCheckoutNavigator
 * on each get(), and Preconditions.checkNotNullFromProvides throws a NullPointerException if the
 * module returns null. DaggerValvabexComponent wraps this factory in DoubleCheck, so within one
 * component the module method runs once.
 */
package com.obnerel.albevo.valvabex.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutChanges;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutNavigatorFactory implements Factory<NavigationEvents<CheckoutChanges>> {
  private final UseCaseModule module;

  public CheckoutNavigatorFactory(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public NavigationEvents<CheckoutChanges> get() {
    return provideCheckoutNavigator(module);
  }

  public static CheckoutNavigatorFactory create(UseCaseModule module) {
    return new CheckoutNavigatorFactory(module);
  }

  public static NavigationEvents<CheckoutChanges> provideCheckoutNavigator(UseCaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutNavigator());
  }
}
