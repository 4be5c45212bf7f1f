package com.albevo.feature_recent_orders.data.repository;

import api.SeldeTorApi;

import com.albevo.feature_recent_orders.di.Factory;

import ji.a_2;

import kotlin.coroutines.CoroutineContext;

import local.RecentMerchantsLocalDataSource;

import location.LocationRepository;

/**
 * Every get() builds a new repository. Nothing here caches the result, so any sharing has to come
 * from scoping outside this factory.
 */
public final class SeldeTorRepositoryImplFactory implements Factory<SeldeTorRepositoryImpl> {
  private final a_2<SeldeTorApi> remoteApiProvider;

  private final a_2<RecentMerchantsLocalDataSource> localDataSourceProvider;

  private final a_2<LocationRepository> locationProvider;

  private final a_2<CoroutineContext> coroutineContextProvider;

  public SeldeTorRepositoryImplFactory(a_2<SeldeTorApi> remoteApiProvider,
      a_2<RecentMerchantsLocalDataSource> localDataSourceProvider,
      a_2<LocationRepository> locationProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    this.remoteApiProvider = remoteApiProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.locationProvider = locationProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  public static SeldeTorRepositoryImplFactory create(
      a_2<SeldeTorApi> remoteApiProvider,
      a_2<RecentMerchantsLocalDataSource> localDataSourceProvider,
      a_2<LocationRepository> locationProvider,
      a_2<CoroutineContext> coroutineContextProvider) {
    return new SeldeTorRepositoryImplFactory(remoteApiProvider, localDataSourceProvider, locationProvider, coroutineContextProvider);
  }

  public static SeldeTorRepositoryImpl newInstance(SeldeTorApi remoteApi,
      RecentMerchantsLocalDataSource localDataSource, LocationRepository location,
      CoroutineContext coroutineContext) {
    // The four arguments follow the repository constructor order: remote API, local data source,
    // location, coroutine context. Reordering either side without the other breaks compilation or,
    // where types coincide, swaps values.
    return new SeldeTorRepositoryImpl(remoteApi, localDataSource, location, coroutineContext);
  }

  @Override
  public SeldeTorRepositoryImpl get() {
    return newInstance(remoteApiProvider.get(), localDataSourceProvider.get(), locationProvider.get(), coroutineContextProvider.get());
  }
}
