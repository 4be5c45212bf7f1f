package com.albevo.orderinfo.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.orderinfo.di.Factory;
import dagger.internal.Preconditions;
import ji.a_2;

/**
 * Builds the OrderRemoteService from a KMMUseCaseProvider on each get(); in the component this
 * factory is wrapped by j_2.a.
 */
public final class KmmOrderUseCaseFactory implements Factory<OrderRemoteService> {
  private final a_2<KMMUseCaseProvider> provider;

  public KmmOrderUseCaseFactory(a_2<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static KmmOrderUseCaseFactory create(a_2<KMMUseCaseProvider> provider) {
    return new KmmOrderUseCaseFactory(provider);
  }

  public static OrderRemoteService provideOrderUseCase(KMMUseCaseProvider provider) {
    // Preconditions.e is applied to the module's result before it is returned.
    return Preconditions.e(OrderUseCaseModule.Companion.provideOrderUseCase(provider));
  }

  @Override
  public OrderRemoteService get() {
    return provideOrderUseCase(provider.get());
  }
}
