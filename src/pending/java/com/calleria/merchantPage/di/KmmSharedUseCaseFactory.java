package com.calleria.merchantPage.di;

import app.domain.review.TorneNixInteractor;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

/**
 * Gets the merchant review interactor from the shared use case provider through the companion
 * module method.
 */
public final class KmmSharedUseCaseFactory implements dagger.internal.Factory<TorneNixInteractor> {
  private final ji.a_2<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmSharedUseCaseFactory(ji.a_2<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static KmmSharedUseCaseFactory create(ji.a_2<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmSharedUseCaseFactory(kmmUseCaseProvider);
  }

  public static TorneNixInteractor provideKmmUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
    // Calls the companion directly, so no module instance is needed; a null result is rejected by
    // g_2.e.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MerchantUseCaseModule.Companion.provideTorneNixInteractor(kmmUseCaseProvider));
  }

  @Override
  public TorneNixInteractor get() {
    // The use case provider is read on every get(), so no interactor is held here between calls.
    return provideKmmUseCase(kmmUseCaseProvider.get());
  }
}
