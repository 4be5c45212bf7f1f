/*
 * Supplies the ProductSearchRepository by handing five resolved dependencies to the
 * ProductSearchModule given at construction. The module is held directly, while the
 * ProductSearchApi, ProductMapper, MenuMapper, LocationRepository and UserStore each come through
 * a Provider. get resolves the five providers in that order on every call and passes them, with
 * the module, to provideSearchRepository. That method calls provideProductSearchRepository and
 * rejects a null result with a NullPointerException.
 */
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

public final class SearchRepositoryFactory implements Factory<ProductSearchRepository> {
  private final ProductSearchModule searchModule;

  /**
   * Named searchDataSourceProvider but supplies the ProductSearchApi, which is passed first to the
   * module method.
   */
  private final Provider<ProductSearchApi> searchDataSourceProvider;

  private final Provider<ProductMapper> productMapperProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  /**
   * Supplies the LocationRepository. Inside provideSearchRepository the same value is named
   * locationRepository.
   */
  private final Provider<LocationRepository> locationProvider;

  private final Provider<UserStore> storeProvider;

  public SearchRepositoryFactory(ProductSearchModule searchModule,
      Provider<ProductSearchApi> searchDataSourceProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<MenuMapper> menuMapperProvider,
      Provider<LocationRepository> locationProvider, Provider<UserStore> storeProvider) {
    this.searchModule = searchModule;
    this.searchDataSourceProvider = searchDataSourceProvider;
    this.productMapperProvider = productMapperProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.locationProvider = locationProvider;
    this.storeProvider = storeProvider;
  }

  public static SearchRepositoryFactory create(ProductSearchModule searchModule,
      Provider<ProductSearchApi> searchDataSourceProvider,
      Provider<ProductMapper> productMapperProvider,
      Provider<MenuMapper> menuMapperProvider,
      Provider<LocationRepository> locationProvider, Provider<UserStore> storeProvider) {
    return new SearchRepositoryFactory(searchModule, searchDataSourceProvider, productMapperProvider, menuMapperProvider, locationProvider, storeProvider);
  }

  /**
   * Static, so the binding can be invoked with ready values. The argument order here fixes the
   * order the module method receives them in, with the ProductSearchApi first and the UserStore
   * last.
   */
  public static ProductSearchRepository provideSearchRepository(ProductSearchModule searchModule,
      ProductSearchApi searchDataSource, ProductMapper productMapper, MenuMapper menuMapper,
      LocationRepository locationRepository, UserStore store) {
    // Preconditions.checkNotNullFromProvides wraps the module result before it reaches the graph.
    return Preconditions.checkNotNullFromProvides(searchModule.provideProductSearchRepository(searchDataSource, productMapper, menuMapper, locationRepository, store));
  }

  /**
   * The module is reused as held, while each of the five providers is read again on every call.
   */
  @Override
  public ProductSearchRepository get() {
    return provideSearchRepository(searchModule, searchDataSourceProvider.get(), productMapperProvider.get(), menuMapperProvider.get(), locationProvider.get(), storeProvider.get());
  }
}
