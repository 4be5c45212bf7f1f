/*
 * Provides the shared module's GroupOrderUseCase by passing a newly resolved KMMUseCaseProvider to
 * CartModule.provideGroupOrderUseCase. The module instance is fixed at construction, and only the
 * KMMUseCaseProvider is looked up on each get().
 */
package com.calleria.cart.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupOrderUseCaseFactory implements Factory<GroupOrderUseCase> {
  private final CartModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public GroupOrderUseCaseFactory(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public GroupOrderUseCase get() {
    return provideGroupOrderUseCase(module, kmmUseCaseProvider.get());
  }

  public static GroupOrderUseCaseFactory create(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new GroupOrderUseCaseFactory(module, kmmUseCaseProvider);
  }

  /**
   * Takes an already resolved KMMUseCaseProvider, so callers can use it without a Provider; a null
   * module result throws NullPointerException.
   */
  public static GroupOrderUseCase provideGroupOrderUseCase(CartModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideGroupOrderUseCase(kmmUseCaseProvider));
  }
}
