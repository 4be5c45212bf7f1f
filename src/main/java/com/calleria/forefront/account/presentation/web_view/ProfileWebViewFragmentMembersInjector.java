/*
 * Gives a ProfileWebViewFragment its UserStore. injectStore writes the given store directly into
 * the fragment's userStore field without a null check, so the fragment holds whatever value the
 * caller passes.
 */
package com.calleria.forefront.account.presentation.web_view;

import com.calleria.store.UserStore;
import javax.inject.Provider;

public final class ProfileWebViewFragmentMembersInjector {
  private final Provider<UserStore> storeProvider;

  public ProfileWebViewFragmentMembersInjector(Provider<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static void injectStore(ProfileWebViewFragment profileWebViewFragment,
      UserStore store) {
    profileWebViewFragment.userStore = store;
  }
}
