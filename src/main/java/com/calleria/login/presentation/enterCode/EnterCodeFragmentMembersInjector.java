/*
 * Fills an EnterCodeFragment's injected fields from four providers held since construction.
 * injectMembers pulls one value from each provider and hands it to the matching static setter,
 * which writes the fragment's field directly. The fields therefore cannot be private. The static
 * setters also let a caller set a single field with a value it already has, with no provider
 * involved.
 */
package com.calleria.login.presentation.enterCode;

import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes EnterCodeFragment's injected fields; each static method sets one field directly.
 */
public final class EnterCodeFragmentMembersInjector implements MembersInjector<EnterCodeFragment> {
  private final Provider<EnterCodeComponent> enterCodeComponentProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<FeatureManager> featureTogglesProvider;

  public EnterCodeFragmentMembersInjector(Provider<EnterCodeComponent> enterCodeComponentProvider,
      Provider<UserStore> userStoreProvider, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<FeatureManager> featureTogglesProvider) {
    this.enterCodeComponentProvider = enterCodeComponentProvider;
    this.userStoreProvider = userStoreProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public void injectMembers(EnterCodeFragment instance) {
    // Every call asks each provider again, so injecting two fragments makes two get() calls per
    // provider. Whether they share an object depends on how that provider is bound.
    injectEnterCodeComponent(instance, enterCodeComponentProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectAnalyticsSender(instance, analyticsSenderProvider.get());
    injectFeatureToggles(instance, featureTogglesProvider.get());
  }

  public static void injectEnterCodeComponent(EnterCodeFragment instance,
      EnterCodeComponent enterCodeComponent) {
    // The value is stored as given, with no null check.
    instance.enterCodeComponent = enterCodeComponent;
  }

  public static void injectUserStore(EnterCodeFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectAnalyticsSender(EnterCodeFragment instance,
      AnalyticsSender analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectFeatureToggles(EnterCodeFragment instance,
      FeatureManager featureToggles) {
    // The fragment's featureToggles field holds the FeatureManager.
    instance.featureToggles = featureToggles;
  }
}
