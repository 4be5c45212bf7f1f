package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MerchantUseCase from the shared use case provider.
 */
public final class MerchantUseCaseFactory implements Factory<MerchantUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public MerchantUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static MerchantUseCaseFactory create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new MerchantUseCaseFactory(kmmUseCaseProvider);
  }

  public static MerchantUseCase provideUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
    // A new call to the shared provider happens on every get(); no result is kept in this factory.
    return Preconditions.checkNotNullFromProvides(kMMUseCaseProvider.obtainMerchantUseCase());
  }

  @Override
  public MerchantUseCase get() {
    return provideUseCase(kmmUseCaseProvider.get());
  }
}
