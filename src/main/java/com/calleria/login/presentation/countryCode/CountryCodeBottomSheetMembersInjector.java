/*
 * Fills CountryCodeBottomSheet's feature manager. injectMembers resolves the provider once per
 * call and hands the value to the static injectFeatureManager, which other injection code can call
 * with a value it already has.
 */
package com.calleria.login.presentation.countryCode;

import com.albevo.featuretoggle.FeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes CountryCodeBottomSheet's only injected field.
 */
public final class CountryCodeBottomSheetMembersInjector implements MembersInjector<CountryCodeBottomSheet> {
  private final Provider<FeatureManager> featureManagerProvider;

  public CountryCodeBottomSheetMembersInjector(Provider<FeatureManager> featureManagerProvider) {
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public void injectMembers(CountryCodeBottomSheet instance) {
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  public static void injectFeatureManager(CountryCodeBottomSheet instance,
      FeatureManager featureManager) {
    // Writes the field directly, so the field cannot be private to the sheet.
    instance.featureManager = featureManager;
  }
}
