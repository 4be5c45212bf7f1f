/*
 * Builds AchievementDetailsViewModel objects by combining a SavedStateHandle given at call time
 * with an analytics sender, an AchievementsUseCase and a CacheAchievementImageUseCase taken from
 * stored providers. AchievementDetailsAssistedFactoryImpl holds one creator and forwards its
 * create(handle) call to createViewModel, which then calls newInstance and the constructor.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.forefront.account.domain.loyalty.usecase.CacheAchievementImageUseCase;
import com.albevo.analytics.AnalyticsSender;

import selbera.AchievementsUseCase;

import javax.inject.Provider;

/**
 * Combines a caller-supplied SavedStateHandle value with three provided dependencies, so it has no no-argument
 * get() and cannot be a plain Factory.
 */
public final class AchievementDetailsViewModelCreator {
  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<AchievementsUseCase> achievementRepositoryProvider;

  /**
   * Supplies the image-caching use case passed as the fourth and last constructor argument.
   */
  private final Provider<CacheAchievementImageUseCase> cacheImageUseCaseProvider;

  public AchievementDetailsViewModelCreator(Provider<AnalyticsSender> analyticsProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider,
      Provider<CacheAchievementImageUseCase> cacheImageUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.cacheImageUseCaseProvider = cacheImageUseCaseProvider;
  }

  /**
   * Only stores the providers; none of them is called until createViewModel runs.
   */
  public static AchievementDetailsViewModelCreator create(
      Provider<AnalyticsSender> analyticsProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider,
      Provider<CacheAchievementImageUseCase> cacheImageUseCaseProvider) {
    return new AchievementDetailsViewModelCreator(analyticsProvider, achievementRepositoryProvider, cacheImageUseCaseProvider);
  }

  /**
   * The SavedStateHandle argument comes first and is passed straight through; the other three follow the
   * AchievementDetailsViewModel constructor order.
   */
  public static AchievementDetailsViewModel newInstance(SavedStateHandle state,
      AnalyticsSender analytics, AchievementsUseCase achievementRepository,
      CacheAchievementImageUseCase cacheImageUseCase) {
    return new AchievementDetailsViewModel(state, analytics, achievementRepository, cacheImageUseCase);
  }

  /**
   * Each call takes one value from each of the three providers, left to right, and returns a new
   * view model. The handle is not checked, so a null handle is passed on unchanged.
   */
  public AchievementDetailsViewModel createViewModel(SavedStateHandle state) {
    return newInstance(state, analyticsProvider.get(), achievementRepositoryProvider.get(), cacheImageUseCaseProvider.get());
  }
}
