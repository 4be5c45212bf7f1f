package com.obnerel.albevo.core.cart.domain.usecase;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * The valvabex use case is resolved on each get(). Every call yields a separate
 * ValvabexSyncUseCaseImpl.
 */
public final class ValvabexSyncUseCaseImplFactory implements Factory<ValvabexSyncUseCaseImpl> {
  private final Provider<ValvabexUseCase> valvabexProvider;

  public ValvabexSyncUseCaseImplFactory(Provider<ValvabexUseCase> valvabexProvider) {
    this.valvabexProvider = valvabexProvider;
  }

  @Override
  public ValvabexSyncUseCaseImpl get() {
    return newInstance(valvabexProvider.get());
  }

  public static ValvabexSyncUseCaseImplFactory create(Provider<ValvabexUseCase> valvabexProvider) {
    return new ValvabexSyncUseCaseImplFactory(valvabexProvider);
  }

  /**
   * Builds a ValvabexSyncUseCaseImpl from a ValvabexUseCase the caller already holds, skipping
   * the provider.
   */
  public static ValvabexSyncUseCaseImpl newInstance(ValvabexUseCase valvabex) {
    return new ValvabexSyncUseCaseImpl(valvabex);
  }
}
