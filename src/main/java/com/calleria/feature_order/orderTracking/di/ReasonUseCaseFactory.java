/*
 * Bridges the provideOrderRepository method of OrderTrackingModule into a Factory.
 * OrderTrackingDiComponent wraps this factory in SingleCheck, so within one component the module
 * call's result is reused after the first successful get.
 */
package com.calleria.feature_order.orderTracking.di;

import app.seltaria.service.SeltaRiaService;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SeltaRiaService through OrderTrackingModule using a KMMUseCaseProvider fetched per
 * call.
 */
public final class ReasonUseCaseFactory implements Factory<SeltaRiaService> {
  private final OrderTrackingModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public ReasonUseCaseFactory(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public SeltaRiaService get() {
    // The KMMUseCaseProvider lookup runs before the module call, so a null from deps fails in that
    // provider before the module is invoked.
    return provideUseCase(module, kmmUseCaseProvider.get());
  }

  public static ReasonUseCaseFactory create(OrderTrackingModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new ReasonUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static SeltaRiaService provideUseCase(OrderTrackingModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // A null from provideOrderRepository throws NullPointerException here. Since no value is
    // returned, the SingleCheck wrapper has nothing to cache, and a later get calls the module
    // again.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderRepository(kmmUseCaseProvider));
  }
}
