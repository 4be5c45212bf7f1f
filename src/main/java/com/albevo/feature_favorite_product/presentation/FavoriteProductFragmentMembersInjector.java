/*
 * Hands a fragment the FavoriteProductViewModel provider through the static injectViewModel, which
 * writes it straight into the fragment's viewModelProvider field so the fragment calls get itself
 * whenever it needs a view model.
 */
package com.albevo.feature_favorite_product.presentation;

import com.albevo.feature_favorite_product.presentation.viewmodel.FavoriteProductViewModel;

import javax.inject.Provider;

public final class FavoriteProductFragmentMembersInjector {
  private final Provider<FavoriteProductViewModel> viewModelProvider;

  public FavoriteProductFragmentMembersInjector(Provider<FavoriteProductViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static void injectViewModel(FavoriteProductFragment instance,
      Provider<FavoriteProductViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
