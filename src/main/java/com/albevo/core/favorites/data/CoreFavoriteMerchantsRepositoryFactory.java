/*
 * Supplies CoreFavoriteMerchantsRepository instances to Dagger, each built around a
 * FeatureManager. create() only wraps the provider, so nothing is fetched at that point. get()
 * reads the feature manager from its provider at call time and passes it to newInstance, which
 * constructs a fresh repository.
 */
package com.albevo.core.favorites.data;

import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreFavoriteMerchantsRepositoryFactory implements Factory<CoreFavoriteMerchantsRepository> {
  private final Provider<FeatureManager> featureToggleProvider;

  public CoreFavoriteMerchantsRepositoryFactory(Provider<FeatureManager> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public CoreFavoriteMerchantsRepository get() {
    return newInstance(featureToggleProvider.get());
  }

  public static CoreFavoriteMerchantsRepositoryFactory create(
      Provider<FeatureManager> featureToggleProvider) {
    return new CoreFavoriteMerchantsRepositoryFactory(featureToggleProvider);
  }

  public static CoreFavoriteMerchantsRepository newInstance(FeatureManager featureToggle) {
    return new CoreFavoriteMerchantsRepository(featureToggle);
  }
}
