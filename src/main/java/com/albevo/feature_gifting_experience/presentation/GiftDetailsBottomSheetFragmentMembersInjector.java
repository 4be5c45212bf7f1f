/*
 * Writes the given GiftDetailsViewModel provider into the fragment's viewModelProvider field
 * through the static injectViewModel; the fragment then calls get itself to obtain view models.
 */
package com.albevo.feature_gifting_experience.presentation;

import javax.inject.Provider;

public final class GiftDetailsBottomSheetFragmentMembersInjector {
  private final Provider<GiftDetailsViewModel> viewModelProvider;

  public GiftDetailsBottomSheetFragmentMembersInjector(
      Provider<GiftDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(GiftDetailsBottomSheetFragment instance,
      Provider<GiftDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
