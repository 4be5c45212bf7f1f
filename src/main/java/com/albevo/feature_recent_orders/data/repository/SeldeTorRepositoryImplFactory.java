/*
 * Supplies SeldeTorRepositoryImpl to Dagger from four dependencies: the remote API, an
 * OrderMapper, the location repository and a coroutine context. get resolves each provider in turn
 * and forwards the values to newInstance, so every call constructs a new repository instead of
 * reusing one. create and the constructor are interchangeable ways to build the factory itself.
 */
package com.albevo.feature_recent_orders.data.repository;

import api.SeldeTorApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

import app.orders.OrderMapper;

import location.LocationRepository;

public final class SeldeTorRepositoryImplFactory implements Factory<SeldeTorRepositoryImpl> {
  private final Provider<SeldeTorApi> remoteApiProvider;

  /**
   * Supplies the OrderMapper that becomes the repository's second constructor argument.
   */
  private final Provider<OrderMapper> localDataSourceProvider;

  private final Provider<LocationRepository> locationProvider;

  /**
   * Resolved again on every get, so the repository receives whatever context this provider yields
   * at that time.
   */
  private final Provider<CoroutineContext> coroutineContextProvider;

  public SeldeTorRepositoryImplFactory(Provider<SeldeTorApi> remoteApiProvider,
      Provider<OrderMapper> localDataSourceProvider,
      Provider<LocationRepository> locationProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.locationProvider = locationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  public static SeldeTorRepositoryImplFactory create(
      Provider<SeldeTorApi> remoteApiProvider,
      Provider<OrderMapper> localDataSourceProvider,
      Provider<LocationRepository> locationProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new SeldeTorRepositoryImplFactory(remoteApiProvider, localDataSourceProvider, locationProvider, coroutineContextProvider);
  }

  /**
   * Can be called directly when the four dependencies are already at hand, which bypasses the
   * providers.
   */
  public static SeldeTorRepositoryImpl newInstance(SeldeTorApi remoteApi,
      OrderMapper localDataSource, LocationRepository location,
      CoroutineContext coroutineContext) {
    return new SeldeTorRepositoryImpl(remoteApi, localDataSource, location, coroutineContext);
  }

  @Override
  public SeldeTorRepositoryImpl get() {
    return newInstance(remoteApiProvider.get(), localDataSourceProvider.get(), locationProvider.get(), coroutineContextProvider.get());
  }
}
