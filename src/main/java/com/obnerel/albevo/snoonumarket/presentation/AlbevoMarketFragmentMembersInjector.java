/*
 * DaggerAlbevoMarketComponent calls the three static setters during inject, in the order feature
 * toggle, store, view-model factory, passing values it resolves itself. Each setter assigns the
 * fragment field directly without checks, so the setters rely on package access to those fields;
 * the constructor only stores providers of the same three types.
 */
package com.obnerel.albevo.snoonumarket.presentation;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

/**
 * Holds static setters that write the three injected fields of AlbevoMarketFragment.
 */
public final class AlbevoMarketFragmentMembersInjector {
  private final javax.inject.Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider;

  private final javax.inject.Provider<com.calleria.store.UserStore> storeProvider;

  private final javax.inject.Provider<AlbevoMarketViewModelScope> viewModelFactoryProvider;

  public AlbevoMarketFragmentMembersInjector(
      javax.inject.Provider<com.albevo.featuretoggle.FeatureManager> featureToggleProvider,
      javax.inject.Provider<com.calleria.store.UserStore> storeProvider,
      javax.inject.Provider<AlbevoMarketViewModelScope> viewModelFactoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectFeatureToggle(AlbevoMarketFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectStore(AlbevoMarketFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Receives the component's single factory, so all fragments injected by one component share it.
   */
  public static void injectViewModelFactory(AlbevoMarketFragment instance,
      AlbevoMarketViewModelScope viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
