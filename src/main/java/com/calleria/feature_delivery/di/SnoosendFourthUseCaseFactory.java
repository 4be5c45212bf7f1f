/*
 * Turns a KMMUseCaseProvider provider into a Dagger Factory for the pickup-ETA use case; the
 * component builds one through create, and each get() resolves that provider anew and delegates to
 * provideUseCase, caching nothing.
 */
package com.calleria.feature_delivery.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SnoosendFourthUseCaseFactory implements Factory<SnoosendGetPickupEtaUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public SnoosendFourthUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static SnoosendFourthUseCaseFactory create(
      Provider<KMMUseCaseProvider> provider) {
    return new SnoosendFourthUseCaseFactory(provider);
  }

  /**
   * Static path usable without a factory instance; a null result from the module method throws a
   * NullPointerException from checkNotNullFromProvides.
   */
  public static SnoosendGetPickupEtaUseCase provideUseCase(KMMUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(SnoosendUseCaseModule.SnoosendUseCaseProvider.providePickupEtaUseCase(provider));
  }

  @Override
  public SnoosendGetPickupEtaUseCase get() {
    return provideUseCase(provider.get());
  }
}
