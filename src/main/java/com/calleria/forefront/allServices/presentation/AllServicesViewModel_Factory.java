/*
 * Builds AllServicesViewModel instances as a Dagger Factory. get() asks the GetAllServicesUseCase
 * and UserStore providers for values each time and hands them to newInstance, which calls the
 * constructor, so nothing is cached between calls. create builds the factory from two providers.
 * newInstance takes ready instances, use case first and store second.
 */
package com.calleria.forefront.allServices.presentation;

import favorites.domain.GetAllServicesUseCase;
import com.calleria.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
public final class AllServicesViewModel_Factory implements Factory<AllServicesViewModel> {
  private final Provider<GetAllServicesUseCase> repositoryProvider;

  private final Provider<UserStore> storeProvider;

  public AllServicesViewModel_Factory(Provider<GetAllServicesUseCase> repositoryProvider,
      Provider<UserStore> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public AllServicesViewModel get() {
    return newInstance(repositoryProvider.get(), storeProvider.get());
  }

  public static AllServicesViewModel_Factory create(
      Provider<GetAllServicesUseCase> repositoryProvider, Provider<UserStore> store) {
    return new AllServicesViewModel_Factory(repositoryProvider, store);
  }

  public static AllServicesViewModel newInstance(GetAllServicesUseCase repository,
      UserStore store) {
    return new AllServicesViewModel(repository, store);
  }
}
