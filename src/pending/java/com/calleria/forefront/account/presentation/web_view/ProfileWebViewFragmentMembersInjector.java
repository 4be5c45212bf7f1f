package com.calleria.forefront.account.presentation.web_view;

import com.calleria.store.UserStore;
import ji.a_2;

/**
 * Field injector for ProfileWebViewFragment, which needs only the user store.
 */
public final class ProfileWebViewFragmentMembersInjector {
  private final a_2<UserStore> storeProvider;

  public ProfileWebViewFragmentMembersInjector(a_2<UserStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static void injectStore(ProfileWebViewFragment profileWebViewFragment,
      UserStore store) {
    // Assigns the resolved store directly, so the fragment holds this one instance.
    profileWebViewFragment.userStore = store;
  }
}
