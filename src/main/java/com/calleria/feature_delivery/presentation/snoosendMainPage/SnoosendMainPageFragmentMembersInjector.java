/*
 * Keeps providers for the main page view-model factory and the feature manager, and offers static
 * setters that write given instances into a SnoosendMainPageFragment's featureManager and
 * viewModelFactory fields.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage;

import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SnoosendMainPageFragmentMembersInjector  {
  private final Provider<SnoosendMainPageView> mainPageFactoryProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public SnoosendMainPageFragmentMembersInjector(
      Provider<SnoosendMainPageView> mainPageFactoryProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.mainPageFactoryProvider = mainPageFactoryProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  /**
   * The two setters are independent, so a caller must invoke both for the fragment to have both
   * fields filled.
   */
  public static void injectFeatureToggle(SnoosendMainPageFragment instance,
      FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectViewModelFactory(SnoosendMainPageFragment instance,
      SnoosendMainPageView viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
