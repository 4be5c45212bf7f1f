/*
 * Assigns dependencies directly into fields of a CoreCardAddFragment through static helpers. Each
 * helper writes exactly one field, and none needs an injector instance. The view model arrives as
 * a Provider, so the fragment can obtain instances later rather than receive one now.
 */
package com.albevo.core.credit_card.presentation.add;

import com.calleria.store.UserStore;

import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class CardAddFragmentMembersInjector {
  private final Provider<UserStore> storeProvider;

  private final Provider<CardAddViewModel> viewModelProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public CardAddFragmentMembersInjector(Provider<UserStore> storeProvider,
      Provider<CardAddViewModel> viewModelProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.viewModelProvider = viewModelProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectStore(CoreCardAddFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Stores the provider itself, not a view model, so the fragment decides when to call get() and
   * how often.
   */
  public static void injectViewModel(CoreCardAddFragment instance,
      Provider<CardAddViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }

  public static void injectFeatureToggle(CoreCardAddFragment instance,
      FeatureManager featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
