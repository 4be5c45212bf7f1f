/*
 * Injects the view-model factory into a ReplacementSuggestionBottomSheetFragment by assigning its
 * viewModelFactory field directly, so that field must be visible from this package.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement;

import javax.inject.Provider;

public final class ReplacementSuggestionFragmentMembersInjector {
  private final Provider<ReplacementSuggestionView> viewModelFactoryProvider;

  public ReplacementSuggestionFragmentMembersInjector(
      Provider<ReplacementSuggestionView> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * A later call overwrites any factory already set on the fragment.
   */
  public static void injectViewModelFactory(ReplacementSuggestionBottomSheetFragment instance,
      ReplacementSuggestionView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
