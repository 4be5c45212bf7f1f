/*
 * Sets a fragment's viewModelFactory field from outside the fragment: the static injectFactory
 * writes the given factory straight into the field, so it must run before the fragment reads it.
 */
package com.albevo.feature_post_order_preference.presentation;

import javax.inject.Provider;

public final class MadeDecisionMembersInjector {
  private final Provider<MadeDecisionViewModelFactory> factoryProvider;

  public MadeDecisionMembersInjector(Provider<MadeDecisionViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(MadeDecisionBottomSheetFragment instance,
      MadeDecisionViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
