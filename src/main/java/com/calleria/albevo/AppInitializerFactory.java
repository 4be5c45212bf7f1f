/*
 * Dagger factory that builds an AppInitializer from a FeatureManager and a MarketplaceRepository,
 * each taken from its own provider at build time.
 */
package com.calleria.albevo;

import com.albevo.featuretoggle.FeatureManager;
import app.marketplace.MarketplaceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;
public final class AppInitializerFactory implements Factory<AppInitializer> {
  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<MarketplaceRepository> marketplaceRepositoryProvider;

  public AppInitializerFactory(Provider<FeatureManager> featureManagerProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider) {
    this.featureManagerProvider = featureManagerProvider;
    this.marketplaceRepositoryProvider = marketplaceRepositoryProvider;
  }

  public static AppInitializerFactory create(Provider<FeatureManager> featureManagerProvider,
      Provider<MarketplaceRepository> marketplaceRepositoryProvider) {
    return new AppInitializerFactory(featureManagerProvider, marketplaceRepositoryProvider);
  }

  /**
   * Creates the initializer directly from ready instances and skips the providers; get also goes
   * through this method.
   */
  public static AppInitializer newInstance(FeatureManager featureManager,
      MarketplaceRepository marketplaceRepository) {
    return new AppInitializer(featureManager, marketplaceRepository);
  }

  @Override
  public AppInitializer get() {
    // Every call asks both providers again, the feature manager first, and constructs a new
    // AppInitializer; this factory keeps no cached result.
    return newInstance(featureManagerProvider.get(), marketplaceRepositoryProvider.get());
  }
}
