/*
 * Supplies CoreFavoriteProductsRepository instances to Dagger, each constructed with a
 * FeatureManager. The provider is held unread until get(). get() then fetches a FeatureManager on
 * every call and builds a fresh repository through newInstance, the same path used when a caller
 * already holds a FeatureManager.
 */
package com.albevo.core.favorites.data;

import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreFavoriteProductsRepositoryFactory implements Factory<CoreFavoriteProductsRepository> {
  private final Provider<FeatureManager> featureToggleProvider;

  public CoreFavoriteProductsRepositoryFactory(Provider<FeatureManager> featureToggleProvider) {
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public CoreFavoriteProductsRepository get() {
    return newInstance(featureToggleProvider.get());
  }

  public static CoreFavoriteProductsRepositoryFactory create(
      Provider<FeatureManager> featureToggleProvider) {
    return new CoreFavoriteProductsRepositoryFactory(featureToggleProvider);
  }

  public static CoreFavoriteProductsRepository newInstance(FeatureManager featureToggle) {
    return new CoreFavoriteProductsRepository(featureToggle);
  }
}
