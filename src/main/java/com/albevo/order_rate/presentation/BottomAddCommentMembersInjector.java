/*
 * Assigns the user store to a BottomAddCommentFragment's userStore field through a static method,
 * so the component can inject an existing fragment instance directly.
 */
package com.albevo.order_rate.presentation;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class BottomAddCommentMembersInjector {
  private final Provider<UserStore> storeProvider;

  public BottomAddCommentMembersInjector(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static void injectStore(BottomAddCommentFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
