/*
 * Supplies an OrderUseCase by calling the module's provideOrderStatusUseCase with a
 * KMMUseCaseProvider fetched on each get. OrderTrackingDiComponent stores this factory without a
 * caching wrapper, so each request goes through the module again.
 */
package com.calleria.feature_order.orderTracking.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderCancelUseCaseFactory implements Factory<OrderUseCase> {
  private final OrderTrackingModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public OrderCancelUseCaseFactory(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public OrderUseCase get() {
    // Resolves the KMMUseCaseProvider before calling the module, so a missing dependency fails in
    // that provider first.
    return provideUseCase(module, kmmUseCaseProvider.get());
  }

  public static OrderCancelUseCaseFactory create(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new OrderCancelUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static OrderUseCase provideUseCase(OrderTrackingModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Delegates to provideOrderStatusUseCase; a null result throws NullPointerException rather
    // than reaching the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderStatusUseCase(kmmUseCaseProvider));
  }
}
