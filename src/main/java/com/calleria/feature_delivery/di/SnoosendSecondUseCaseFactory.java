/*
 * Turns a KMMUseCaseProvider provider into a Dagger Factory for the price-tips use case; each
 * get() resolves that provider anew and passes it to provideUseCase, so every call asks the module
 * method for a use case.
 */
package com.calleria.feature_delivery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SnoosendSecondUseCaseFactory implements Factory<SnoosendGetPriceTipsUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public SnoosendSecondUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static SnoosendSecondUseCaseFactory create(
      Provider<KMMUseCaseProvider> provider) {
    return new SnoosendSecondUseCaseFactory(provider);
  }

  /**
   * Static path usable without a factory instance; a null result from the module method throws a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static SnoosendGetPriceTipsUseCase provideUseCase(KMMUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.providePriceTipsUseCase(provider));
  }

  @Override
  public SnoosendGetPriceTipsUseCase get() {
    return provideUseCase(provider.get());
  }
}
