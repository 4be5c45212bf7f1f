/*
 * Creates a CardsViewModel from a CreditCardUseCase for Dagger. get() fetches the use case from
 * its provider on each call, so repeated calls build separate view models even when that provider
 * returns a shared use case.
 */
package com.albevo.core.credit_card.presentation.saved;

import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsViewModelFactory implements Factory<CardsViewModel> {
  private final Provider<CreditCardUseCase> useCaseProvider;

  public CardsViewModelFactory(Provider<CreditCardUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public CardsViewModel get() {
    return newInstance(useCaseProvider.get());
  }

  public static CardsViewModelFactory create(Provider<CreditCardUseCase> useCaseProvider) {
    return new CardsViewModelFactory(useCaseProvider);
  }

  public static CardsViewModel newInstance(CreditCardUseCase ccuc) {
    return new CardsViewModel(ccuc);
  }
}
