/*
 * Writes a UserStore directly into the userStore field of a CardVerifyFragment, through a static
 * helper that needs no injector instance.
 */
package com.albevo.core.credit_card.presentation.verification;

import com.calleria.store.UserStore;

import javax.inject.Provider;

public final class CardVerifyFragmentMembersInjector {
  private final Provider<UserStore> storeProvider;

  public CardVerifyFragmentMembersInjector(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static void injectStore(CardVerifyFragment instance, UserStore store) {
    instance.userStore = store;
  }
}
