/*
 * Builds GuestGroupOrderViewModel instances from two sources: a SavedStateHandle given on each
 * call, and a UserStore, GroupOrderUseCase and CartUseCase held as providers since construction.
 * get resolves the providers itself, while newInstance takes all four values ready-made.
 */
package com.albevo.feature_group_order.presentation.guestOnboarding;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;

import javax.inject.Provider;

public final class GuestGroupOrderViewModel_Factory {
  private final Provider<UserStore> storeProvider;

  private final Provider<GroupOrderUseCase> useCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  public GuestGroupOrderViewModel_Factory(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider, Provider<CartUseCase> cartUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  public GuestGroupOrderViewModel get(SavedStateHandle savedStateHandle) {
    // Each call asks every provider again, in store, group order and cart order, and returns a new
    // view model.
    return newInstance(savedStateHandle, storeProvider.get(), useCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static GuestGroupOrderViewModel_Factory create(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider, Provider<CartUseCase> cartUseCaseProvider) {
    return new GuestGroupOrderViewModel_Factory(storeProvider, useCaseProvider, cartUseCaseProvider);
  }

  public static GuestGroupOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      UserStore store, GroupOrderUseCase useCase, CartUseCase cartUseCase) {
    // Argument order matches the view model constructor: handle, store, group order use case, then
    // cart use case.
    return new GuestGroupOrderViewModel(savedStateHandle, store, useCase, cartUseCase);
  }
}
