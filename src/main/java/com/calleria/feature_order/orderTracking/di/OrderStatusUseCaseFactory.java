/*
 * Supplies an OrderRemoteService by calling the module's provideOrderUseCase with a
 * KMMUseCaseProvider fetched on each get. OrderTrackingDiComponent passes this factory to the view
 * model without caching, so every get builds through the module again.
 */
package com.calleria.feature_order.orderTracking.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderStatusUseCaseFactory implements Factory<OrderRemoteService> {
  private final OrderTrackingModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public OrderStatusUseCaseFactory(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public OrderRemoteService get() {
    // Resolves the KMMUseCaseProvider before calling the module, so a missing dependency fails in
    // that provider first.
    return provideUseCase(module, kmmUseCaseProvider.get());
  }

  public static OrderStatusUseCaseFactory create(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new OrderStatusUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static OrderRemoteService provideUseCase(OrderTrackingModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Delegates to provideOrderUseCase; a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderUseCase(kmmUseCaseProvider));
  }
}
