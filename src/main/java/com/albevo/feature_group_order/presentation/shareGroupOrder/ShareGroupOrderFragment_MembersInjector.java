/*
 * Sets a ShareGroupOrderFragment's viewModelFactory field to a given
 * ShareGroupOrderViewModelProvider; the static injectFactory does this without needing an instance
 * of this class.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder;

import javax.inject.Provider;

public final class ShareGroupOrderFragment_MembersInjector {
  private final Provider<ShareGroupOrderViewModelProvider> factoryProvider;

  public ShareGroupOrderFragment_MembersInjector(
      Provider<ShareGroupOrderViewModelProvider> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(ShareGroupOrderFragment instance,
      ShareGroupOrderViewModelProvider factory) {
    instance.viewModelFactory = factory;
  }
}
