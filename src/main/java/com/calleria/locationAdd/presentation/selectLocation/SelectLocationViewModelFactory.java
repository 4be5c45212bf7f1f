/*
 * Builds SelectLocationViewModel instances through Dagger's Factory interface. get() takes one
 * ShopFacade from the provider and hands it to newInstance, which calls the constructor.
 */
package com.calleria.locationAdd.presentation.selectLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.injection.ShopFacade;

public final class SelectLocationViewModelFactory implements Factory<SelectLocationViewModel> {
  private final Provider<ShopFacade> dependencyProvider;

  public SelectLocationViewModelFactory(
      Provider<ShopFacade> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Queries the provider again and creates a new view model on every call.
   */
  @Override
  public SelectLocationViewModel get() {
    return newInstance(dependencyProvider.get());
  }

  public static SelectLocationViewModelFactory create(Provider<ShopFacade> dependencyProvider) {
    return new SelectLocationViewModelFactory(dependencyProvider);
  }

  public static SelectLocationViewModel newInstance(ShopFacade dependency) {
    return new SelectLocationViewModel(dependency);
  }
}
