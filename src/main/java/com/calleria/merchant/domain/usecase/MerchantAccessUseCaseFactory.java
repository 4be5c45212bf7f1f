/*
 * Dagger factory producing MerchantDetailUseCase instances. The repository Provider is kept from
 * construction, and each get() resolves it and builds a new use case through newInstance. Because
 * newInstance is public and static, it can also build one from a repository without a Provider.
 */
package com.calleria.merchant.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.merchant.repository.MerchantRepository2;

public final class MerchantAccessUseCaseFactory implements Factory<MerchantDetailUseCase> {
  private final Provider<MerchantRepository2> provider;

  public MerchantAccessUseCaseFactory(Provider<MerchantRepository2> provider) {
    this.provider = provider;
  }

  public static MerchantAccessUseCaseFactory create(Provider<MerchantRepository2> provider) {
    return new MerchantAccessUseCaseFactory(provider);
  }

  public static MerchantDetailUseCase newInstance(MerchantRepository2 repository) {
    return new MerchantDetailUseCase(repository);
  }

  @Override
  public MerchantDetailUseCase get() {
    return newInstance(provider.get());
  }
}
