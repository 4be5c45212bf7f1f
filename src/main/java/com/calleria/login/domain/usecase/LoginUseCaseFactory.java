/*
 * Gives dependency injection its LoginUseCase. The three provider fields are fixed at
 * construction, and create only wraps them. get() resolves each provider and passes the values to
 * newInstance, which calls the use case constructor. Callers that already hold the dependencies
 * can call newInstance directly and skip the providers.
 */
package com.calleria.login.domain.usecase;

import com.albevo.featuretoggle.FeatureManager;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

import login.service.LoginApi;

/**
 * Builds LoginUseCase from its three providers; every get() makes a new use case.
 */
public final class LoginUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<CartFlagUpdater> valvabexSyncUseCaseProvider;

  /**
   * The wildcard accepts a provider of any LoginApi subtype; its value is passed on as a LoginApi.
   */
  private final Provider<? extends LoginApi> repositoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public LoginUseCaseFactory(Provider<CartFlagUpdater> valvabexSyncUseCaseProvider,
      Provider<? extends LoginApi> repositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.valvabexSyncUseCaseProvider = valvabexSyncUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static LoginUseCaseFactory create(Provider<CartFlagUpdater> valvabexSyncUseCaseProvider,
      Provider<? extends LoginApi> repositoryProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new LoginUseCaseFactory(valvabexSyncUseCaseProvider, repositoryProvider, featureManagerProvider);
  }

  public static LoginUseCase newInstance(CartFlagUpdater valvabexSyncUseCase, LoginApi repository,
      FeatureManager featureManager) {
    return new LoginUseCase(valvabexSyncUseCase, repository, featureManager);
  }

  @Override
  public LoginUseCase get() {
    // All three providers are asked again on each call, so what they return decides whether
    // dependencies are shared between use cases.
    return newInstance(valvabexSyncUseCaseProvider.get(), repositoryProvider.get(), featureManagerProvider.get());
  }
}
