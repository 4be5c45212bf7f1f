/*
 * Wraps OrderUseCaseModule's provideOrderUseCase as a Dagger factory. get() pulls a
 * KMMUseCaseProvider and passes it through, building a new OrderRemoteService on each call unless
 * a wrapper such as DoubleCheck caches the result.
 */
package com.albevo.orderinfo.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KmmOrderUseCaseFactory implements Factory<OrderRemoteService> {
  private final Provider<KMMUseCaseProvider> provider;

  public KmmOrderUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static KmmOrderUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new KmmOrderUseCaseFactory(provider);
  }

  public static OrderRemoteService provideOrderUseCase(KMMUseCaseProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null service is never handed out.
    return Preconditions.checkNotNullFromProvides(OrderUseCaseModule.Companion.provideOrderUseCase(provider));
  }

  @Override
  public OrderRemoteService get() {
    return provideOrderUseCase(provider.get());
  }
}
