/*
 * Gives dependency injection its RegistrationUseCase the same way. create stores the two
 * providers, get() resolves both, and newInstance passes the values to the constructor.
 * newInstance also serves callers that already hold the dependencies.
 */
package com.calleria.login.domain.usecase;

import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import login.service.LoginRemote;

/**
 * Builds RegistrationUseCase from its two providers; every get() makes a new use case.
 */
public final class RegistrationUseCaseFactory implements Factory<RegistrationUseCase> {
  private final Provider<CartFlagUpdater> valvabexSyncUseCaseProvider;

  /**
   * Accepts a provider of any LoginRemote subtype; the value reaches the use case typed as
   * LoginRemote.
   */
  private final Provider<? extends LoginRemote> repositoryProvider;

  public RegistrationUseCaseFactory(Provider<CartFlagUpdater> valvabexSyncUseCaseProvider,
      Provider<? extends LoginRemote> repositoryProvider) {
    this.valvabexSyncUseCaseProvider = valvabexSyncUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static RegistrationUseCaseFactory create(
      Provider<CartFlagUpdater> valvabexSyncUseCaseProvider,
      Provider<? extends LoginRemote> repositoryProvider) {
    return new RegistrationUseCaseFactory(valvabexSyncUseCaseProvider, repositoryProvider);
  }

  public static RegistrationUseCase newInstance(CartFlagUpdater valvabexSyncUseCase,
      LoginRemote repository) {
    return new RegistrationUseCase(valvabexSyncUseCase, repository);
  }

  @Override
  public RegistrationUseCase get() {
    // Both providers are asked again on each call, in constructor argument order.
    return newInstance(valvabexSyncUseCaseProvider.get(), repositoryProvider.get());
  }
}
