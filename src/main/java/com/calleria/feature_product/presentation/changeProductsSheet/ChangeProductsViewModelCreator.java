/*
 * Builds ChangeProductsViewModel instances. It keeps providers for a ProductService and a
 * CartOperations, and createViewModel fetches both at call time. It passes them, with the caller's
 * SavedStateHandle, to newViewModel, which calls the view model's constructor.
 */
package com.calleria.feature_product.presentation.changeProductsSheet;

import androidx.lifecycle.SavedStateHandle;

import app.product.service.ProductService;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;

import javax.inject.Provider;

public final class ChangeProductsViewModelCreator {
  private final Provider<ProductService> merchantRepositoryProvider;

  private final Provider<CartOperations> useCaseProvider;

  /**
   * Stores the providers only; nothing is resolved until createViewModel runs.
   */
  public ChangeProductsViewModelCreator(Provider<ProductService> merchantRepositoryProvider,
      Provider<CartOperations> useCaseProvider) {
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static ChangeProductsViewModelCreator create(
      Provider<ProductService> merchantRepositoryProvider,
      Provider<CartOperations> useCaseProvider) {
    return new ChangeProductsViewModelCreator(merchantRepositoryProvider, useCaseProvider);
  }

  /**
   * The argument order here (handle, service, cart operations) must follow the
   * ChangeProductsViewModel constructor.
   */
  public static ChangeProductsViewModel newViewModel(SavedStateHandle savedStateHandle,
      ProductService merchantRepository, CartOperations useCase) {
    return new ChangeProductsViewModel(savedStateHandle, merchantRepository, useCase);
  }

  /**
   * Each call fetches from both providers again, so whether instances are shared depends on how
   * those providers are bound.
   */
  public ChangeProductsViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, merchantRepositoryProvider.get(), useCaseProvider.get());
  }
}
