package com.albevo.core.credit_card.domain.usecase;

import app.creditcard2.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditCardUseCaseFactory implements Factory<CreditCardUseCase> {
  private final Provider<AppSettings> provider;

  public CreditCardUseCaseFactory(Provider<AppSettings> provider) {
    this.provider = provider;
  }

  @Override
  public CreditCardUseCase get() {
    // A new CreditCardUseCase is built on every call; any sharing comes only from what the
    // provider returns.
    return newInstance(provider.get());
  }

  public static CreditCardUseCaseFactory create(Provider<AppSettings> provider) {
    return new CreditCardUseCaseFactory(provider);
  }

  /**
   * Static path for callers that already hold an AppSettings; get() routes through here so both
   * paths build the use case the same way.
   */
  public static CreditCardUseCase newInstance(AppSettings provider) {
    return new CreditCardUseCase(provider);
  }
}
