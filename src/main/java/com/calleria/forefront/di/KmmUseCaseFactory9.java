/*
 * Supplies a LegacyServicesConfig, the type AllServicesViewModelV1_Factory takes. get() resolves a
 * KMMUseCaseProvider and passes it to the static provideLegacyServicesConfig, which returns what
 * ForefrontProviders.Companion.provideDeliveryUseCase gives for it. Each get() builds again, with
 * nothing cached. create wraps a provider for Dagger.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import superapp.service.LegacyServicesConfig;

public final class KmmUseCaseFactory9 implements Factory<LegacyServicesConfig> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory9(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public LegacyServicesConfig get() {
    return provideLegacyServicesConfig(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory9 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory9(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static LegacyServicesConfig provideLegacyServicesConfig(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideDeliveryUseCase(kmmUseCaseProvider));
  }
}
