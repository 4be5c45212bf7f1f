package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MerchantUseCase2 from the shared use case provider through the module companion.
 */
public final class MerchantUseCaseFactory implements Factory<MerchantUseCase2> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public MerchantUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static MerchantUseCaseFactory create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new MerchantUseCaseFactory(kmmUseCaseProvider);
  }

  public static MerchantUseCase2 provideUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
    // A new call to the companion happens on every get(); no result is kept in this factory.
    return Preconditions.checkNotNullFromProvides(MerchantDataModule.Companion.provideUseCase(kMMUseCaseProvider));
  }

  @Override
  public MerchantUseCase2 get() {
    return provideUseCase(kmmUseCaseProvider.get());
  }
}
