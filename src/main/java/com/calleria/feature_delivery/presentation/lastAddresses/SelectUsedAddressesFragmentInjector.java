/*
 * Keeps providers for a UserStore, a FeatureManager and the SelectUsedAddressesViewModel, and
 * offers static setters that write a given value into the matching field of a
 * SelectUsedAddressesFragment without touching any instance state.
 */
package com.calleria.feature_delivery.presentation.lastAddresses;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;

public final class SelectUsedAddressesFragmentInjector
{
  private final Provider<UserStore> userStoreProvider;


  private final Provider<FeatureManager> featureManagerProvider;
  private final Provider<SelectUsedAddressesViewModel> viewModelProvider;

  public SelectUsedAddressesFragmentInjector(
      Provider<UserStore> userStoreProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SelectUsedAddressesViewModel> viewModelProvider
      )
  {
    this.userStoreProvider = userStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.viewModelProvider = viewModelProvider;

  }

  public static void injectFeatureManager(SelectUsedAddressesFragment instance, FeatureManager featureManager)
  {
    instance.featureManager = featureManager;
  }

  public static void injectUserStore(SelectUsedAddressesFragment instance, UserStore userStore)
  {
    instance.userStore = userStore;
  }

  /**
   * Unlike the other setters, this one stores the provider itself rather than a view model. When
   * that provider is a SelectUsedAddressesViewModelFactory, each get call by the fragment builds a
   * new view model.
   */
  public static void injectViewModelFactory(SelectUsedAddressesFragment instance, Provider<SelectUsedAddressesViewModel> viewModelProvider)
  {
    instance.viewModelProvider = viewModelProvider;
  }
}
