/*
 * Turns a KMMUseCaseProvider provider into a Dagger Factory for the locations use case; each get()
 * resolves that provider anew and passes it to provideUseCase, and the component's used-addresses
 * factory is its consumer.
 */
package com.calleria.feature_delivery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SnoosendThirdUseCaseFactory implements Factory<SnoosendGetLocationsUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public SnoosendThirdUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static SnoosendThirdUseCaseFactory create(
      Provider<KMMUseCaseProvider> provider) {
    return new SnoosendThirdUseCaseFactory(provider);
  }

  /**
   * Static path usable without a factory instance; a null result from the module method throws a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static SnoosendGetLocationsUseCase provideUseCase(KMMUseCaseProvider provider) {
    return Preconditions
        .checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.provideLocationsUseCase(provider));
  }

  @Override
  public SnoosendGetLocationsUseCase get() {
    return provideUseCase(provider.get());
  }
}
