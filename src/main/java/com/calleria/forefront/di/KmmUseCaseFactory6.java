/*
 * Supplies a GetAllServicesUseCase, the type AllServicesViewModel_Factory takes. get() resolves a
 * KMMUseCaseProvider and passes it to the static provideGetAllServicesUseCase, which returns what
 * ForefrontProviders.Companion.provideStoreUseCase gives for it. Each get() builds again, with
 * nothing cached. create wraps a provider for Dagger.
 */
package com.calleria.forefront.di;

import favorites.domain.GetAllServicesUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class KmmUseCaseFactory6 implements Factory<GetAllServicesUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory6(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public GetAllServicesUseCase get() {
    return provideGetAllServicesUseCase(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory6 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory6(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static GetAllServicesUseCase provideGetAllServicesUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideStoreUseCase(kmmUseCaseProvider));
  }
}
