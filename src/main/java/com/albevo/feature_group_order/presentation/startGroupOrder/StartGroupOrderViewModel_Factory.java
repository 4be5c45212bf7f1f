/*
 * Builds StartGroupOrderViewModel instances from a SavedStateHandle given on each call, plus a
 * UserStore, GroupOrderUseCase and CartRepository held as providers. get resolves the providers,
 * while newInstance accepts ready values in constructor order.
 */
package com.albevo.feature_group_order.presentation.startGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;

import javax.inject.Provider;

public final class StartGroupOrderViewModel_Factory {
  private final Provider<UserStore> storeProvider;

  private final Provider<GroupOrderUseCase> useCaseProvider;

  /**
   * Supplies the CartRepository passed as the last view model constructor argument.
   */
  private final Provider<CartRepository> cartUseCaseProvider;

  public StartGroupOrderViewModel_Factory(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider,
      Provider<CartRepository> cartUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  public StartGroupOrderViewModel get(SavedStateHandle savedStateHandle) {
    // All three providers are read again on every call, in field order, and each call returns a
    // new view model.
    return newInstance(savedStateHandle, storeProvider.get(), useCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static StartGroupOrderViewModel_Factory create(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider,
      Provider<CartRepository> cartUseCaseProvider) {
    return new StartGroupOrderViewModel_Factory(storeProvider, useCaseProvider, cartUseCaseProvider);
  }

  public static StartGroupOrderViewModel newInstance(SavedStateHandle savedStateHandle,
      UserStore store, GroupOrderUseCase useCase, CartRepository cartUseCase) {
    return new StartGroupOrderViewModel(savedStateHandle, store, useCase, cartUseCase);
  }
}
