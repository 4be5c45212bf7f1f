/*
 * Adapts FavoritesViewModelFactory to the FavoritesView interface. create(handle) builds a fresh
 * view model on each call, while the static create wraps one adapter in an InstanceFactory, so
 * that provider always returns the same adapter.
 */
package com.obnerel.albevo.favorites.main.presentation;

import androidx.lifecycle.SavedStateHandle;

public final class FavoritesViewModelProvider implements FavoritesView {
  private final FavoritesViewModelFactory factory;

  FavoritesViewModelProvider(FavoritesViewModelFactory factory) {
    this.factory = factory;
  }

  @Override
  public FavoritesViewModel create(SavedStateHandle SavedStateHandle) {
    return factory.createViewModel(SavedStateHandle);
  }

  public static dagger.internal.Provider<FavoritesView> create(FavoritesViewModelFactory factory) {
    return dagger.internal.InstanceFactory.create(new FavoritesViewModelProvider(factory));
  }
}
