/*
 * Builds LoyaltyOnboardingViewModel objects under Dagger's Factory contract. create keeps three
 * providers, and get draws a user store, a ProfileUseCase and a FeatureManager from them and
 * passes them to newInstance, which calls the constructor in that order.
 */
package com.calleria.forefront.account.presentation.loyalty.onboarding;

import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyOnboardingViewModelFactory implements Factory<LoyaltyOnboardingViewModel> {
  private final Provider<UserStore> storeProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public LoyaltyOnboardingViewModelFactory(Provider<UserStore> storeProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.storeProvider = storeProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static LoyaltyOnboardingViewModelFactory create(Provider<UserStore> storeProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new LoyaltyOnboardingViewModelFactory(storeProvider, profileUseCaseProvider, featureToggleProvider);
  }

  /**
   * The puc parameter is the ProfileUseCase. A caller holding all three dependencies can build the
   * view model here without providers.
   */
  public static LoyaltyOnboardingViewModel newInstance(UserStore store, ProfileUseCase puc,
      FeatureManager featureToggle) {
    return new LoyaltyOnboardingViewModel(store, puc, featureToggle);
  }

  @Override
  public LoyaltyOnboardingViewModel get() {
    // Calls the providers left to right, store first. Each call returns a new view model, and an
    // exception from any provider stops construction.
    return newInstance(storeProvider.get(), profileUseCaseProvider.get(), featureToggleProvider.get());
  }
}
