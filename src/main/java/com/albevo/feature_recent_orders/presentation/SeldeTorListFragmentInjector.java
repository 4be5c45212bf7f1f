/*
 * Sets dependencies on an already built SeldeTorListFragment by writing its fields directly, one
 * static method per field. The three providers stored by the constructor are never read by these
 * methods, because the methods are static and take their values as arguments.
 */
package com.albevo.feature_recent_orders.presentation;

import com.calleria.core.merchant.ui.MerchantPageLauncher;
import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class SeldeTorListFragmentInjector {
  private final Provider<MerchantPageLauncher> merchantUiProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<SeldeTorListViewModel> viewModelProvider;

  public SeldeTorListFragmentInjector(Provider<MerchantPageLauncher> merchantUiProvider,
      Provider<UserStore> storeProvider,
      Provider<SeldeTorListViewModel> viewModelProvider) {
    this.merchantUiProvider = merchantUiProvider;
    this.storeProvider = storeProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The value lands in the fragment field merchantPageNavigator, so the parameter name and the
   * field name differ.
   */
  public static void injectMerchantUi(SeldeTorListFragment instance,
      MerchantPageLauncher merchantUi) {
    instance.merchantPageNavigator = merchantUi;
  }

  public static void injectStore(SeldeTorListFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * The Provider itself is stored rather than its get() result, so no SeldeTorListViewModel is
   * built during injection.
   */
  public static void injectViewModelProvider(SeldeTorListFragment instance,
      Provider<SeldeTorListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
