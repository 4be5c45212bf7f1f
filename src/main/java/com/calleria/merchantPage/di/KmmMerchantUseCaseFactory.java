/*
 * Provides a MerchantFavoriteUseCase built from a KMMUseCaseProvider through the
 * MerchantUseCaseModule companion, so no module object is held. Each get() fetches the
 * KMMUseCaseProvider anew and calls the static helper.
 */
package com.calleria.merchantPage.di;

import dagger.internal.Preconditions;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;

public final class KmmMerchantUseCaseFactory implements dagger.internal.Factory<MerchantFavoriteUseCase> {
  private final javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmMerchantUseCaseFactory(javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static KmmMerchantUseCaseFactory create(javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmMerchantUseCaseFactory(kmmUseCaseProvider);
  }

  public static MerchantFavoriteUseCase provideKmmMerchantUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Goes through the companion method with no module instance; Preconditions.e stops a null result from
    // being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MerchantUseCaseModule.Companion.provideMerchantDomainUseCase(kmmUseCaseProvider));
  }

  @Override
  public MerchantFavoriteUseCase get() {
    // Nothing is cached, so the scope of the result rests on whatever wraps this factory.
    return provideKmmMerchantUseCase(kmmUseCaseProvider.get());
  }
}
