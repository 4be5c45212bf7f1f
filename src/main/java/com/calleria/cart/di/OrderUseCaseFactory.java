/*
 * Provides the shared module's OrderUseCase by handing a KMMUseCaseProvider to
 * CartModule.provideOrderUseCase. get() resolves that provider on every call and then delegates,
 * so any reuse of the OrderUseCase is decided by the module.
 */
package com.calleria.cart.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderUseCaseFactory implements Factory<OrderUseCase> {
  private final CartModule module;

  /**
   * Resolved inside get(), not in the constructor, so building this factory does not touch the
   * KMMUseCaseProvider.
   */
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public OrderUseCaseFactory(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public OrderUseCase get() {
    return provideOrderUseCase(module, kmmUseCaseProvider.get());
  }

  public static OrderUseCaseFactory create(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new OrderUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static OrderUseCase provideOrderUseCase(CartModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // checkNotNullFromProvides turns a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderUseCase(kmmUseCaseProvider));
  }
}
