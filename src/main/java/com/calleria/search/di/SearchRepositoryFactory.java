package com.calleria.search.di;

import app.store.factory.ProductSearchRepository;

import com.calleria.search.data.ProductSearchApi;
import com.calleria.store.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import location.LocationRepository;

import merchant.mapping.MenuMapper;

import mapper.ProductMapper;

/**
 * Builds the search repository through the module instance; five providers are resolved on each
 * get().
 */
public final class SearchRepositoryFactory implements Factory<ProductSearchRepository> {
  private final ProductSearchModule searchModule;

  private final Provider<ProductSearchApi> searchDataSourceProvider;

  /**
   * Field names here do not match their types: this one yields a ProductMapper and the next a
   * MenuMapper.
   */
  private final Provider<ProductMapper> searchApiProvider;

  private final Provider<MenuMapper> apiServiceProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<UserStore> storeProvider;

  public SearchRepositoryFactory(ProductSearchModule searchModule,
      Provider<ProductSearchApi> searchDataSourceProvider,
      Provider<ProductMapper> searchApiProvider,
      Provider<MenuMapper> apiServiceProvider,
      Provider<LocationRepository> locationProvider, Provider<UserStore> storeProvider) {
    this.searchModule = searchModule;
    this.searchDataSourceProvider = searchDataSourceProvider;
    this.searchApiProvider = searchApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.locationProvider = locationProvider;
    this.storeProvider = storeProvider;
  }

  public static SearchRepositoryFactory create(ProductSearchModule searchModule,
      Provider<ProductSearchApi> searchDataSourceProvider,
      Provider<ProductMapper> searchApiProvider,
      Provider<MenuMapper> apiServiceProvider,
      Provider<LocationRepository> locationProvider, Provider<UserStore> storeProvider) {
    return new SearchRepositoryFactory(searchModule, searchDataSourceProvider, searchApiProvider, apiServiceProvider, locationProvider, storeProvider);
  }

  /**
   * Argument order must match provideProductSearchRepository exactly: data source, product mapper,
   * menu mapper, location, store.
   */
  public static ProductSearchRepository provideSearchRepository(ProductSearchModule searchModule,
      ProductSearchApi searchDataSource, ProductMapper searchApi, MenuMapper apiService,
      LocationRepository locationRepository, UserStore store) {
    // Preconditions.checkNotNullFromProvides wraps the module result before it reaches the graph.
    return Preconditions.checkNotNullFromProvides(searchModule.provideProductSearchRepository(searchDataSource, searchApi, apiService, locationRepository, store));
  }

  @Override
  public ProductSearchRepository get() {
    return provideSearchRepository(searchModule, searchDataSourceProvider.get(), searchApiProvider.get(), apiServiceProvider.get(), locationProvider.get(), storeProvider.get());
  }
}
