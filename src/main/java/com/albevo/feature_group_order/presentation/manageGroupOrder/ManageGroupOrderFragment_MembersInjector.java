/*
 * Sets a ManageGroupOrderFragment's viewModelFactory field to a given
 * ManageGroupOrderViewModelHost; the static injectFactory does this without needing an instance of
 * this class.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder;

import javax.inject.Provider;

public final class ManageGroupOrderFragment_MembersInjector {
  private final Provider<ManageGroupOrderViewModelHost> factoryProvider;

  public ManageGroupOrderFragment_MembersInjector(
      Provider<ManageGroupOrderViewModelHost> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(ManageGroupOrderFragment instance,
      ManageGroupOrderViewModelHost factory) {
    instance.viewModelFactory = factory;
  }
}
