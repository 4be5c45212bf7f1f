package com.albevo.feature_pre_order_preference.presentation.search;

import ji.a_2;

public final class ReplacementSearchFragmentMembersInjector {
  private final a_2<ReplacementSearchActions> viewModelFactoryProvider;

  public ReplacementSearchFragmentMembersInjector(
      a_2<ReplacementSearchActions> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Assigns the fragment's viewModelFactory field directly. That field must remain non-private and
   * visible from this package.
   */
  public static void injectViewModelFactory(ReplacementSearchBottomSheetFragment instance,
      ReplacementSearchActions viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
