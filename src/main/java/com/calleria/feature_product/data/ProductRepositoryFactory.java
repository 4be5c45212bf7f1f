/*
 * Dagger factory that builds a ProductRepositoryImpl from a ProductApi and a MenuDataMapper; get
 * resolves both providers on every call and passes them to newInstance, so each call yields a new
 * repository object.
 */
package com.calleria.feature_product.data;

import com.calleria.core.merchant.mapper.MenuDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryFactory implements Factory<ProductRepositoryImpl> {
  private final Provider<ProductApi> api;

  private final Provider<MenuDataMapper> menuDataMapper;

  public ProductRepositoryFactory(Provider<ProductApi> api,
      Provider<MenuDataMapper> menuDataMapper) {
    this.api = api;
    this.menuDataMapper = menuDataMapper;
  }

  public static ProductRepositoryFactory create(Provider<ProductApi> api,
      Provider<MenuDataMapper> menuDataMapper) {
    return new ProductRepositoryFactory(api, menuDataMapper);
  }

  /**
   * Usable without providers when the caller already holds both parts; the values are passed on
   * unchecked.
   */
  public static ProductRepositoryImpl newInstance(ProductApi api, MenuDataMapper menuDataMapper) {
    return new ProductRepositoryImpl(api, menuDataMapper);
  }

  @Override
  public ProductRepositoryImpl get() {
    return newInstance(api.get(), menuDataMapper.get());
  }
}
