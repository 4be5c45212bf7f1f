package com.calleria.forefront.homepage.domain.usecase;

import app.home.HomeDataSource;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import data.merchant.CommerceRepository;
import javax.inject.Provider;
/**
 * Builds a HomepageUseCase from four providers; the field names do not match their types, so wire
 * by type, not by name.
 */
public final class HomepageUseCase_Factory implements Factory<HomepageUseCase> {
  private final Provider<HomeDataSource> repositoryProvider;

  private final Provider<CommerceRepository> dataSourceProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public HomepageUseCase_Factory(Provider<HomeDataSource> repositoryProvider,
      Provider<CommerceRepository> dataSourceProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public HomepageUseCase get() {
    // Each call asks every provider afresh, so whether the four dependencies are shared or new per
    // call depends on how those providers are scoped.
    return newInstance(repositoryProvider.get(), dataSourceProvider.get(), analyticsProvider.get(), featureToggleProvider.get());
  }

  public static HomepageUseCase_Factory create(Provider<HomeDataSource> repositoryProvider,
      Provider<CommerceRepository> dataSourceProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new HomepageUseCase_Factory(repositoryProvider, dataSourceProvider, analyticsProvider, featureToggleProvider);
  }

  /**
   * Argument order must match the HomepageUseCase constructor; swapping two parameters of
   * different types fails to compile, but reordering the call breaks injection.
   */
  public static HomepageUseCase newInstance(HomeDataSource repository,
      CommerceRepository dataSource, AnalyticsSender analytics, FeatureManager featureToggle) {
    return new HomepageUseCase(repository, dataSource, analytics, featureToggle);
  }
}
