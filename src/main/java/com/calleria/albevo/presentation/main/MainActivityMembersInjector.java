/*
 * Member injection for MainActivity: two static methods each put one value into a field of the
 * activity, and the constructor only records two providers without reading them.
 */
package com.calleria.albevo.presentation.main;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;

import javax.inject.Provider;
public final class MainActivityMembersInjector {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<CartFlagUpdater> cartFlagUpdaterProvider;

  public MainActivityMembersInjector(Provider<UserStore> userStoreProvider,
      Provider<CartFlagUpdater> cartFlagUpdaterProvider) {
    this.userStoreProvider = userStoreProvider;
    this.cartFlagUpdaterProvider = cartFlagUpdaterProvider;
  }

  /**
   * Stores a CartFlagUpdater in valvabexSyncUseCase, despite the method name.
   */
  public static void injectCartUseCase(MainActivity instance, CartFlagUpdater cartFlagUpdater) {
    instance.valvabexSyncUseCase = cartFlagUpdater;
  }

  /**
   * Overwrites the activity's userStore with the given store; a null argument is stored as is.
   */
  public static void injectStore(MainActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
