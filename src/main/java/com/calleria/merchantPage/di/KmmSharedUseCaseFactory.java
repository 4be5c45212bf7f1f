/*
 * Provides a TorneNixInteractor by passing a KMMUseCaseProvider to the MerchantUseCaseModule
 * companion's provideMerchantUseCase. get() fetches the KMMUseCaseProvider on each call and
 * delegates to the static helper, which throws if the companion returns null.
 */
package com.calleria.merchantPage.di;

import dagger.internal.Preconditions;
import app.domain.review.TorneNixInteractor;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

public final class KmmSharedUseCaseFactory implements dagger.internal.Factory<TorneNixInteractor> {
  private final javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmSharedUseCaseFactory(javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static KmmSharedUseCaseFactory create(javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmSharedUseCaseFactory(kmmUseCaseProvider);
  }

  public static TorneNixInteractor provideKmmUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
    // Calls the companion directly, so no module instance is needed; a null result is rejected by
    // Preconditions.e.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MerchantUseCaseModule.Companion.provideMerchantUseCase(kmmUseCaseProvider));
  }

  @Override
  public TorneNixInteractor get() {
    // The KMMUseCaseProvider is fetched before the companion call, so a failure in that provider
    // surfaces here, before any use case is built.
    return provideKmmUseCase(kmmUseCaseProvider.get());
  }
}
