/*
 * Builds ManageGroupOrderMembersViewModel instances from a SavedStateHandle given on each call,
 * plus a UserStore, GroupOrderUseCase and CartRepository held as providers. get resolves the
 * providers itself, while newInstance takes ready values for callers that already have them.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;

import javax.inject.Provider;

public final class ManageGroupOrderMembersViewModel_Factory {
  private final Provider<UserStore> storeProvider;

  private final Provider<GroupOrderUseCase> useCaseProvider;

  /**
   * Supplies the CartRepository that becomes the fourth view model constructor argument.
   */
  private final Provider<CartRepository> cartUseCaseProvider;

  public ManageGroupOrderMembersViewModel_Factory(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider,
      Provider<CartRepository> cartUseCaseProvider) {
    this.storeProvider = storeProvider;
    this.useCaseProvider = useCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
  }

  public ManageGroupOrderMembersViewModel get(SavedStateHandle savedStateHandle) {
    // Every call reads all three providers again, in field order, and returns a new view model. No
    // instance is kept between calls here.
    return newInstance(savedStateHandle, storeProvider.get(), useCaseProvider.get(), cartUseCaseProvider.get());
  }

  public static ManageGroupOrderMembersViewModel_Factory create(Provider<UserStore> storeProvider,
      Provider<GroupOrderUseCase> useCaseProvider,
      Provider<CartRepository> cartUseCaseProvider) {
    return new ManageGroupOrderMembersViewModel_Factory(storeProvider, useCaseProvider, cartUseCaseProvider);
  }

  public static ManageGroupOrderMembersViewModel newInstance(SavedStateHandle savedStateHandle,
      UserStore store, GroupOrderUseCase useCase, CartRepository cartUseCase) {
    return new ManageGroupOrderMembersViewModel(savedStateHandle, store, useCase, cartUseCase);
  }
}
