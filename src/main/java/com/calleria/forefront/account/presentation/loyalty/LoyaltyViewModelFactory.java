/*
 * Builds LoyaltyViewModel objects from eight providers under Dagger's Factory contract. create
 * stores the providers, get draws one value from each in a fixed order, and newInstance passes
 * those values directly to the LoyaltyViewModel constructor. The constructor, create, newInstance
 * and get all use the same argument order, so adding or removing a dependency means changing all
 * four together.
 */
package com.calleria.forefront.account.presentation.loyalty;

import selbera.AchievementsUseCase;
import selbera.RedemptionCenterUseCase;
import selbera.SelbeRaUseCase;

import com.calleria.forefront.account.domain.loyalty.usecase.QuestUseCase;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import voucher2.VoucherFetcher;

public final class LoyaltyViewModelFactory implements Factory<LoyaltyViewModel> {
  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Supplies a VoucherFetcher, passed as the fourth view model argument.
   */
  private final Provider<VoucherFetcher> campaignRepositoryProvider;

  private final Provider<QuestUseCase> questUseCaseProvider;

  /**
   * Supplies a SelbeRaUseCase, passed as the sixth argument.
   */
  private final Provider<SelbeRaUseCase> loyaltyRepositoryProvider;

  /**
   * Supplies a RedemptionCenterUseCase, passed as the seventh argument.
   */
  private final Provider<RedemptionCenterUseCase> rewardRepositoryProvider;

  /**
   * Supplies an AchievementsUseCase, passed as the eighth and last argument.
   */
  private final Provider<AchievementsUseCase> achievementRepositoryProvider;

  public LoyaltyViewModelFactory(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<VoucherFetcher> campaignRepositoryProvider,
      Provider<QuestUseCase> questUseCaseProvider,
      Provider<SelbeRaUseCase> loyaltyRepositoryProvider,
      Provider<RedemptionCenterUseCase> rewardRepositoryProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.campaignRepositoryProvider = campaignRepositoryProvider;
    this.questUseCaseProvider = questUseCaseProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
  }

  public static LoyaltyViewModelFactory create(Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<VoucherFetcher> campaignRepositoryProvider,
      Provider<QuestUseCase> questUseCaseProvider,
      Provider<SelbeRaUseCase> loyaltyRepositoryProvider,
      Provider<RedemptionCenterUseCase> rewardRepositoryProvider,
      Provider<AchievementsUseCase> achievementRepositoryProvider) {
    return new LoyaltyViewModelFactory(storeProvider, analyticsProvider, featureToggleProvider, campaignRepositoryProvider, questUseCaseProvider, loyaltyRepositoryProvider, rewardRepositoryProvider, achievementRepositoryProvider);
  }

  /**
   * Lets a caller holding all eight dependencies build the view model without providers. Every
   * parameter has a different type, so passing them in the wrong order fails to compile instead of
   * wiring in the wrong object.
   */
  public static LoyaltyViewModel newInstance(UserStore store, AnalyticsSender analytics,
      FeatureManager featureToggle, VoucherFetcher campaignRepository, QuestUseCase questUseCase,
      SelbeRaUseCase loyaltyRepository, RedemptionCenterUseCase rewardRepository,
      AchievementsUseCase achievementRepository) {
    return new LoyaltyViewModel(store, analytics, featureToggle, campaignRepository, questUseCase, loyaltyRepository, rewardRepository, achievementRepository);
  }

  @Override
  public LoyaltyViewModel get() {
    // Calls the providers left to right, from the store to the AchievementsUseCase. If one throws,
    // the providers after it are not called and the exception reaches the caller; otherwise each
    // call returns a new LoyaltyViewModel.
    return newInstance(storeProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), campaignRepositoryProvider.get(), questUseCaseProvider.get(), loyaltyRepositoryProvider.get(), rewardRepositoryProvider.get(), achievementRepositoryProvider.get());
  }
}
