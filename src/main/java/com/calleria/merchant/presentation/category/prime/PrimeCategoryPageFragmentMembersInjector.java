/*
 * Sets the dependencies a PrimeCategoryPageFragment needs straight into its fields: a
 * FeatureManager, a MerchantPageEventSender and a provider of PrimeCategoryViewModel. Each static
 * inject method writes exactly one field and touches nothing else, so they can be called in any
 * order. The constructor only keeps the three providers.
 */
package com.calleria.merchant.presentation.category.prime;

import app.analytics.di.MerchantPageEventSender;

import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class PrimeCategoryPageFragmentMembersInjector {
  private final Provider<PrimeCategoryViewModel> viewModelProvider;

  private final Provider<MerchantPageEventSender> settingsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public PrimeCategoryPageFragmentMembersInjector(
      Provider<PrimeCategoryViewModel> viewModelProvider,
      Provider<MerchantPageEventSender> settingsProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.viewModelProvider = viewModelProvider;
    this.settingsProvider = settingsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * Overwrites featureToggles with whatever object is passed in; a second call replaces the first
   * value.
   */
  public static void injectFeatureToggle(PrimeCategoryPageFragment fragment,
      FeatureManager featureToggle) {
    fragment.featureToggles = featureToggle;
  }

  public static void injectSettings(PrimeCategoryPageFragment fragment,
      MerchantPageEventSender settings) {
    fragment.merchantPageEventSender = settings;
  }

  /**
   * Hands over the provider itself rather than a view model, so the fragment decides when to call
   * get() and how many times.
   */
  public static void injectViewModelProvider(PrimeCategoryPageFragment fragment,
      Provider<PrimeCategoryViewModel> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
