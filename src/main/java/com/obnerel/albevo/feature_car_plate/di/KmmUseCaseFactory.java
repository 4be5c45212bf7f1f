/*
 * Dagger Factory for TaldeTecCarModelsUseCase. get() fetches a KMMUseCaseProvider and passes it to
 * provideKmmUseCase, which calls CarPlateModule.Companion.provideUseCases.
 */
package com.obnerel.albevo.feature_car_plate.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import taldeTec.TaldeTecCarModelsUseCase;
import javax.inject.Provider;

public final class KmmUseCaseFactory implements Factory<TaldeTecCarModelsUseCase> {
  private final Provider<KMMUseCaseProvider> kmmProvider;

  public KmmUseCaseFactory(Provider<KMMUseCaseProvider> kmmProvider) {
    this.kmmProvider = kmmProvider;
  }

  public static KmmUseCaseFactory create(Provider<KMMUseCaseProvider> kmmProvider) {
    return new KmmUseCaseFactory(kmmProvider);
  }

  /**
   * Static so a caller holding a KMMUseCaseProvider can skip the Factory. A null result from the
   * module throws a NullPointerException through checkNotNullFromProvides.
   */
  public static TaldeTecCarModelsUseCase provideKmmUseCase(KMMUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(CarPlateModule.Companion.provideUseCases(provider));
  }

  @Override
  public TaldeTecCarModelsUseCase get() {
    return provideKmmUseCase(kmmProvider.get());
  }
}
