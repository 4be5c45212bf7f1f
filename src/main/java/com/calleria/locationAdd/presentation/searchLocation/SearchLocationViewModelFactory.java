/*
 * Builds SearchLocationViewModel instances through Dagger's Factory interface. get() pulls one
 * ShopFacade from the single provider and passes it to newInstance, which calls the constructor.
 */
package com.calleria.locationAdd.presentation.searchLocation;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.injection.ShopFacade;

public final class SearchLocationViewModelFactory implements Factory<SearchLocationViewModel> {
  private final Provider<ShopFacade> dependencyProvider;

  public SearchLocationViewModelFactory(
      Provider<ShopFacade> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Queries the provider again and constructs a new view model on every call.
   */
  @Override
  public SearchLocationViewModel get() {
    return newInstance(dependencyProvider.get());
  }

  public static SearchLocationViewModelFactory create(Provider<ShopFacade> dependencyProvider) {
    return new SearchLocationViewModelFactory(dependencyProvider);
  }

  public static SearchLocationViewModel newInstance(ShopFacade dependency) {
    return new SearchLocationViewModel(dependency);
  }
}
