/*
 * Turns a KMMUseCaseProvider provider into a Dagger Factory for the estimation-and-price use case;
 * each get() resolves that provider anew and passes it to provideUseCase, and the component feeds
 * the result to three view-model factories.
 */
package com.calleria.feature_delivery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SnoosendUseCaseFactory implements Factory<SnoosendGetEstimationAndPriceUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public SnoosendUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static SnoosendUseCaseFactory create(
      Provider<KMMUseCaseProvider> provider) {
    return new SnoosendUseCaseFactory(provider);
  }

  /**
   * Static path usable without a factory instance; a null result from the module method throws a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static SnoosendGetEstimationAndPriceUseCase provideUseCase(KMMUseCaseProvider provider) {
    return Preconditions
        .checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.provideEstimationAndPriceUseCase(provider));
  }

  @Override
  public SnoosendGetEstimationAndPriceUseCase get() {
    return provideUseCase(provider.get());
  }
}
