/*
 * Builds a CheckoutUseCase for Dagger from four providers: an Android Context, the user store, an
 * asynchronous string check and a location repository. The static create only wraps the providers
 * and reads none of them. Each get call pulls one value from every provider and passes them to
 * newInstance, which calls the use case constructor with the arguments in the same order.
 */
package com.albevo.core.checkout.domain.usecase;

import android.content.Context;

import validation.AsyncStringCheck;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

public final class CheckoutUseCaseFactory implements Factory<CheckoutUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AsyncStringCheck> asyncStringCheckProvider;

  private final Provider<LocationRepository> locationProvider;

  public CheckoutUseCaseFactory(Provider<Context> contextProvider,
      Provider<UserStore> storeProvider, Provider<AsyncStringCheck> asyncStringCheckProvider,
      Provider<LocationRepository> locationProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.asyncStringCheckProvider = asyncStringCheckProvider;
    this.locationProvider = locationProvider;
  }

  public static CheckoutUseCaseFactory create(Provider<Context> contextProvider,
      Provider<UserStore> storeProvider, Provider<AsyncStringCheck> asyncStringCheckProvider,
      Provider<LocationRepository> locationProvider) {
    return new CheckoutUseCaseFactory(contextProvider, storeProvider, asyncStringCheckProvider, locationProvider);
  }

  public static CheckoutUseCase newInstance(Context context, UserStore userStore,
      AsyncStringCheck asyncStringCheck, LocationRepository locationRepository) {
    return new CheckoutUseCase(context, userStore, asyncStringCheck, locationRepository);
  }

  @Override
  public CheckoutUseCase get() {
    // Providers are read in constructor order on every call, so whether two use cases share a
    // collaborator depends on the binding behind each provider, not on this factory.
    return newInstance(contextProvider.get(), storeProvider.get(), asyncStringCheckProvider.get(), locationProvider.get());
  }
}
