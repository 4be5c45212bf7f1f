/*
 * Supplies a SuperAppNavigationUseCase as a Dagger Factory. get() resolves a KMMUseCaseProvider
 * and passes it to the static provideSuperAppNavigationUseCase, which returns what
 * ForefrontProviders.Companion.provideCheckoutUseCase gives for it. Each get() repeats the lookup
 * and build, with nothing cached. create wraps a provider, and the static method works with an
 * instance already in hand.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import superapp.SuperAppNavigationUseCase;

public final class KmmUseCaseFactory8 implements Factory<SuperAppNavigationUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory8(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public SuperAppNavigationUseCase get() {
    return provideSuperAppNavigationUseCase(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory8 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory8(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static SuperAppNavigationUseCase provideSuperAppNavigationUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideCheckoutUseCase(kmmUseCaseProvider));
  }
}
