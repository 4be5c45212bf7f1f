package com.calleria.merchant.domain.usecase;

import dagger.internal.Factory;

import ji.a_2;

import app.merchant.repository.MerchantRepository2;

/**
 * Produces MerchantItemsUseCase despite its name; bindings rely on the type argument, not the
 * name.
 */
public final class CategoryUseCaseFactory implements Factory<MerchantItemsUseCase> {
  private final a_2<MerchantRepository2> provider;

  public CategoryUseCaseFactory(a_2<MerchantRepository2> provider) {
    this.provider = provider;
  }

  public static CategoryUseCaseFactory create(a_2<MerchantRepository2> provider) {
    return new CategoryUseCaseFactory(provider);
  }

  public static MerchantItemsUseCase newInstance(MerchantRepository2 repository) {
    return new MerchantItemsUseCase(repository);
  }

  @Override
  public MerchantItemsUseCase get() {
    // Resolves the repository at call time, so each get() may see a different instance.
    return newInstance(provider.get());
  }
}
