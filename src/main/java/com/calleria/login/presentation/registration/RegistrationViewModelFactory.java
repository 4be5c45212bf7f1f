/*
 * create and the constructor only store the two providers. get resolves a use case and an
 * analytics sender and passes them to newInstance, which calls RegistrationViewModel's
 * constructor. newInstance can be called directly with ready values.
 */
package com.calleria.login.presentation.registration;

import com.albevo.analytics.AnalyticsSender;
import com.calleria.login.domain.usecase.RegistrationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RegistrationViewModel from its two providers; every get() makes a new view model.
 */
public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public RegistrationViewModelFactory(Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Calls neither provider; resolution waits for get.
   */
  public static RegistrationViewModelFactory create(
      Provider<RegistrationUseCase> registrationUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new RegistrationViewModelFactory(registrationUseCaseProvider, analyticsSenderProvider);
  }

  public static RegistrationViewModel newInstance(RegistrationUseCase registrationUseCase,
      AnalyticsSender analyticsSender) {
    return new RegistrationViewModel(registrationUseCase, analyticsSender);
  }

  @Override
  public RegistrationViewModel get() {
    // Both providers are asked again on every call.
    return newInstance(registrationUseCaseProvider.get(), analyticsSenderProvider.get());
  }
}
