/*
 * Supplies CategoriesLoaderUseCase to Dagger from three providers: a ProductSource, a MenuMapper
 * and a CommerceMerchantPageViewTypeMapper. The constructor and the static create only store the
 * providers. get resolves all three in that order on every call and passes them to newInstance,
 * which calls the use case constructor, so each get yields a new use case. newInstance can also be
 * called directly with ready values.
 */
package com.calleria.merchantPage.usecase;

import merchant.mapping.MenuMapper;

import app.product.data.ProductSource;

import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesLoaderUseCaseFactory implements Factory<CategoriesLoaderUseCase> {
  /**
   * Named repositoryProvider but supplies a ProductSource, which becomes the use case's first
   * constructor argument.
   */
  private final Provider<ProductSource> repositoryProvider;

  private final Provider<MenuMapper> menuMapperProvider;

  private final Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider;

  public CategoriesLoaderUseCaseFactory(Provider<ProductSource> repositoryProvider,
      Provider<MenuMapper> menuMapperProvider,
      Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.menuMapperProvider = menuMapperProvider;
    this.viewTypeMapperProvider = viewTypeMapperProvider;
  }

  public static CategoriesLoaderUseCaseFactory create(
      Provider<ProductSource> repositoryProvider, Provider<MenuMapper> menuMapperProvider,
      Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider) {
    return new CategoriesLoaderUseCaseFactory(repositoryProvider, menuMapperProvider, viewTypeMapperProvider);
  }

  public static CategoriesLoaderUseCase newInstance(ProductSource repository,
      MenuMapper menuMapper, CommerceMerchantPageViewTypeMapper viewTypeMapper) {
    return new CategoriesLoaderUseCase(repository, menuMapper, viewTypeMapper);
  }

  /**
   * All three providers are read on every call, so any change in what they return is picked up by
   * the next use case built.
   */
  @Override
  public CategoriesLoaderUseCase get() {
    return newInstance(repositoryProvider.get(), menuMapperProvider.get(), viewTypeMapperProvider.get());
  }
}
