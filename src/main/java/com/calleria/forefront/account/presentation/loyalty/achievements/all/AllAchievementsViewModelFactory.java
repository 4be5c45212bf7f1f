/*
 * Builds AllAchievementsViewModel objects under Dagger's Factory contract. get takes an analytics
 * sender and an AchievementsUseCase from the stored providers and passes them, in that order, to
 * newInstance.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all;

import selbera.AchievementsUseCase;

import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAchievementsViewModelFactory implements Factory<AllAchievementsViewModel> {
  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Supplies the AchievementsUseCase given as the second constructor argument.
   */
  private final Provider<AchievementsUseCase> achievementRepositoryProvider;

  public AllAchievementsViewModelFactory(Provider<AnalyticsSender> analyticsProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  public static AllAchievementsViewModelFactory create(
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider) {
    return new AllAchievementsViewModelFactory(analyticsProvider, achievementRepositoryProvider);
  }

  public static AllAchievementsViewModel newInstance(AnalyticsSender analytics,
      AchievementsUseCase achievementRepository) {
    return new AllAchievementsViewModel(analytics, achievementRepository);
  }

  @Override
  public AllAchievementsViewModel get() {
    // Calls the analytics provider before the use-case provider; each call yields a new view
    // model, and an exception from either provider propagates.
    return newInstance(analyticsProvider.get(), achievementRepositoryProvider.get());
  }
}
