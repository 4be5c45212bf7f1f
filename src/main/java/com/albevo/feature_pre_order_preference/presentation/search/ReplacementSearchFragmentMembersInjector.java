/*
 * Injects the view-model factory into a ReplacementSearchBottomSheetFragment by assigning its
 * package-visible viewModelFactory field directly. A later call replaces any factory already set.
 */
package com.albevo.feature_pre_order_preference.presentation.search;

import javax.inject.Provider;

public final class ReplacementSearchFragmentMembersInjector {
  private final Provider<ReplacementSearchActions> viewModelFactoryProvider;

  public ReplacementSearchFragmentMembersInjector(
      Provider<ReplacementSearchActions> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectViewModelFactory(ReplacementSearchBottomSheetFragment instance,
      ReplacementSearchActions viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
