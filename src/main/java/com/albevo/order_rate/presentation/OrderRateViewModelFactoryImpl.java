/*
 * Implements OrderRateView as a thin adapter that forwards create(SavedStateHandle) to an
 * OrderRateViewModelCreator. provideFactory wraps one instance in an InstanceFactory, so the
 * component hands the same factory to every bottom sheet it injects.
 */
package com.albevo.order_rate.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class OrderRateViewModelFactoryImpl implements OrderRateView {
  private final OrderRateViewModelCreator creator;

  OrderRateViewModelFactoryImpl(OrderRateViewModelCreator creator) {
    this.creator = creator;
  }

  public static Provider<OrderRateView> provideFactory(OrderRateViewModelCreator creator) {
    return InstanceFactory.create(new OrderRateViewModelFactoryImpl(creator));
  }

  @Override
  public OrderRateViewModel create(SavedStateHandle handle) {
    return creator.createViewModel(handle);
  }
}
