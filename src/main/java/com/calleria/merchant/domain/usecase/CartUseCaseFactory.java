/*
 * Dagger factory that builds a CategoriesUseCase from a MerchantRepository2 supplied by a
 * Provider. get() resolves the provider and passes the repository to newInstance, which constructs
 * a new use case on every call.
 */
package com.calleria.merchant.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.merchant.repository.MerchantRepository2;

public final class CartUseCaseFactory implements Factory<CategoriesUseCase> {
  private final Provider<MerchantRepository2> provider;

  public CartUseCaseFactory(Provider<MerchantRepository2> provider) {
    this.provider = provider;
  }

  public static CartUseCaseFactory create(Provider<MerchantRepository2> provider) {
    return new CartUseCaseFactory(provider);
  }

  public static CategoriesUseCase newInstance(MerchantRepository2 repository) {
    return new CategoriesUseCase(repository);
  }

  @Override
  public CategoriesUseCase get() {
    return newInstance(provider.get());
  }
}
