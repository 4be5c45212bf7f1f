/*
 * Sets a StartGroupOrderFragment's viewModelFactory field to a given StartGroupOrderView; the
 * static injectFactory does this without an instance of this class.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder;

import javax.inject.Provider;

public final class StartGroupOrderFragment_MembersInjector {
  private final Provider<StartGroupOrderView> factoryProvider;

  public StartGroupOrderFragment_MembersInjector(
      Provider<StartGroupOrderView> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(StartGroupOrderFragment instance, StartGroupOrderView factory) {
    instance.viewModelFactory = factory;
  }
}
