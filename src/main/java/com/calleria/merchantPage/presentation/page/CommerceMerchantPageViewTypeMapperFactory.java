/*
 * Supplies CommerceMerchantPageViewTypeMapper instances to Dagger. The FeatureManager provider is
 * stored at construction and read only inside get, which builds a new mapper around whatever
 * FeatureManager the provider returns at that moment.
 */
package com.calleria.merchantPage.presentation.page;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.albevo.featuretoggle.FeatureManager;

public final class CommerceMerchantPageViewTypeMapperFactory implements Factory<CommerceMerchantPageViewTypeMapper> {
  private final Provider<FeatureManager> featureToggle;

  public CommerceMerchantPageViewTypeMapperFactory(Provider<FeatureManager> featureToggle) {
    this.featureToggle = featureToggle;
  }

  public static CommerceMerchantPageViewTypeMapperFactory create(
      Provider<FeatureManager> featureToggle) {
    return new CommerceMerchantPageViewTypeMapperFactory(featureToggle);
  }

  /**
   * Builds the mapper from a FeatureManager the caller already holds, with no provider involved.
   */
  public static CommerceMerchantPageViewTypeMapper newInstance(FeatureManager featureToggle) {
    return new CommerceMerchantPageViewTypeMapper(featureToggle);
  }

  @Override
  public CommerceMerchantPageViewTypeMapper get() {
    return newInstance(featureToggle.get());
  }
}
