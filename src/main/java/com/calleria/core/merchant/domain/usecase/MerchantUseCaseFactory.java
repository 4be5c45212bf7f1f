/*
 * Supplies MerchantUseCase objects to the injection graph: get() asks its provider for an
 * AppUseCase and passes it through the static newInstance, which code outside the graph can also
 * call directly with its own repository.
 */
package com.calleria.core.merchant.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.AppUseCase;

public final class MerchantUseCaseFactory implements Factory<MerchantUseCase> {
  private final Provider<AppUseCase> repositoryProvider;

  public MerchantUseCaseFactory(Provider<AppUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MerchantUseCaseFactory create(Provider<AppUseCase> repositoryProvider) {
    return new MerchantUseCaseFactory(repositoryProvider);
  }

  public static MerchantUseCase newInstance(AppUseCase repository) {
    return new MerchantUseCase(repository);
  }

  @Override
  public MerchantUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
