/*
 * Creates CardAddViewModel objects for Dagger by combining a CreditCardUseCase and a
 * FeatureManager. create() only wraps the two providers. get() asks each provider for a value on
 * every call, the use case first and then the feature manager, and hands both to newInstance.
 * newInstance can also be called directly with ready-made arguments.
 */
package com.albevo.core.credit_card.presentation.add;

import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;

import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardAddViewModelFactory implements Factory<CardAddViewModel> {
  private final Provider<CreditCardUseCase> useCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  public CardAddViewModelFactory(Provider<CreditCardUseCase> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.useCaseProvider = useCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public CardAddViewModel get() {
    return newInstance(useCaseProvider.get(), featureToggleProvider.get());
  }

  public static CardAddViewModelFactory create(Provider<CreditCardUseCase> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider) {
    return new CardAddViewModelFactory(useCaseProvider, featureToggleProvider);
  }

  public static CardAddViewModel newInstance(CreditCardUseCase ccuc,
      FeatureManager featureManager) {
    return new CardAddViewModel(ccuc, featureManager);
  }
}
