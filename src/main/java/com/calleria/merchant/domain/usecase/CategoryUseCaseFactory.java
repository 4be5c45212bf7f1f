/*
 * Dagger factory that builds a MerchantItemsUseCase around a MerchantRepository2. get() reads the
 * repository from the stored Provider at call time and hands it to newInstance, so each get()
 * returns a separate use case object.
 */
package com.calleria.merchant.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.merchant.repository.MerchantRepository2;

public final class CategoryUseCaseFactory implements Factory<MerchantItemsUseCase> {
  private final Provider<MerchantRepository2> provider;

  public CategoryUseCaseFactory(Provider<MerchantRepository2> provider) {
    this.provider = provider;
  }

  public static CategoryUseCaseFactory create(Provider<MerchantRepository2> provider) {
    return new CategoryUseCaseFactory(provider);
  }

  public static MerchantItemsUseCase newInstance(MerchantRepository2 repository) {
    return new MerchantItemsUseCase(repository);
  }

  @Override
  public MerchantItemsUseCase get() {
    return newInstance(provider.get());
  }
}
