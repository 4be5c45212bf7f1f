/*
 * Supplies HomepageUseCase instances by taking one value from each stored provider at the moment
 * get is called and passing them to the constructor. create only wraps the providers, and
 * newInstance builds from plain values. Because get goes through newInstance, both routes
 * construct the use case the same way. Nothing is cached here, so whether the four collaborators
 * are shared or new depends entirely on what their providers return.
 */
package com.calleria.forefront.homepage.domain.usecase;

import app.home.HomeDataSource;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import data.merchant.CommerceRepository;
import javax.inject.Provider;
/**
 * Builds a HomepageUseCase from four providers.
 */
public final class HomepageUseCase_Factory implements Factory<HomepageUseCase> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get runs.
   */
  private final Provider<HomeDataSource> homeDataSourceProvider;

  private final Provider<CommerceRepository> commerceRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public HomepageUseCase_Factory(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<CommerceRepository> commerceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.homeDataSourceProvider = homeDataSourceProvider;
    this.commerceRepositoryProvider = commerceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public HomepageUseCase get() {
    // Java evaluates these calls left to right, and their order must match the HomepageUseCase
    // constructor: data source, repository, analytics, feature manager.
    return newInstance(homeDataSourceProvider.get(), commerceRepositoryProvider.get(), analyticsProvider.get(), featureToggleProvider.get());
  }

  public static HomepageUseCase_Factory create(Provider<HomeDataSource> homeDataSourceProvider,
      Provider<CommerceRepository> commerceRepositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new HomepageUseCase_Factory(homeDataSourceProvider, commerceRepositoryProvider, analyticsProvider, featureToggleProvider);
  }

  public static HomepageUseCase newInstance(HomeDataSource homeDataSource,
      CommerceRepository commerceRepository, AnalyticsSender analytics, FeatureManager featureToggle) {
    return new HomepageUseCase(homeDataSource, commerceRepository, analytics, featureToggle);
  }
}
