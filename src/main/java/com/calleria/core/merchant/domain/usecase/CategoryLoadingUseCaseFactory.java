/*
 * Builds CategoryLoadingUseCase instances for injection: get() pulls an AppUseCase from the stored
 * provider and hands it to the static newInstance, so each call yields a new use case wrapping
 * whatever repository the provider returns at that moment.
 */
package com.calleria.core.merchant.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;
import app.AppUseCase;

public final class CategoryLoadingUseCaseFactory implements Factory<CategoryLoadingUseCase> {
  private final Provider<AppUseCase> repositoryProvider;

  public CategoryLoadingUseCaseFactory(Provider<AppUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static CategoryLoadingUseCaseFactory create(Provider<AppUseCase> repositoryProvider) {
    return new CategoryLoadingUseCaseFactory(repositoryProvider);
  }

  public static CategoryLoadingUseCase newInstance(AppUseCase repository) {
    return new CategoryLoadingUseCase(repository);
  }

  @Override
  public CategoryLoadingUseCase get() {
    // The repository is resolved on every call, so whether use cases share one AppUseCase depends
    // on the provider passed to create.
    return newInstance(repositoryProvider.get());
  }
}
