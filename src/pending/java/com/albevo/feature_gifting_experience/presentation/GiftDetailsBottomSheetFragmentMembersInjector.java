package com.albevo.feature_gifting_experience.presentation;

import ji.a_2;

public final class GiftDetailsBottomSheetFragmentMembersInjector {
  private final a_2<GiftDetailsViewModel> viewModelProvider;

  public GiftDetailsBottomSheetFragmentMembersInjector(
      a_2<GiftDetailsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Stores the provider on the fragment's field, so each get() can build a new view model.
   */
  public static void injectViewModel(GiftDetailsBottomSheetFragment instance,
      a_2<GiftDetailsViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
