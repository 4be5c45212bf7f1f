package com.albevo.feature_favorite_product.presentation;

import com.albevo.feature_favorite_product.presentation.viewmodel.FavoriteProductViewModel;

import ji.a_2;

public final class FavoriteProductFragmentMembersInjector {
  private final a_2<FavoriteProductViewModel> viewModelProvider;

  public FavoriteProductFragmentMembersInjector(a_2<FavoriteProductViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * The fragment gets the provider itself rather than a built view model, so each get() call on it
   * can construct a fresh instance.
   */
  public static void injectViewModel(FavoriteProductFragment instance,
      a_2<FavoriteProductViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
