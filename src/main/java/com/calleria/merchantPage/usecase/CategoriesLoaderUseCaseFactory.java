package com.calleria.merchantPage.usecase;

import merchant.mapping.MenuMapper;

import app.product.data.ProductSource;

import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves all three providers on each get(), so each call returns a new CategoriesLoaderUseCase.
 */
public final class CategoriesLoaderUseCaseFactory implements Factory<CategoriesLoaderUseCase> {
  private final Provider<ProductSource> repositoryProvider;

  /**
   * Despite its name, this provider supplies a MenuMapper.
   */
  private final Provider<MenuMapper> apiServiceProvider;

  private final Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider;

  public CategoriesLoaderUseCaseFactory(Provider<ProductSource> repositoryProvider,
      Provider<MenuMapper> apiServiceProvider,
      Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.viewTypeMapperProvider = viewTypeMapperProvider;
  }

  public static CategoriesLoaderUseCaseFactory create(
      Provider<ProductSource> repositoryProvider, Provider<MenuMapper> apiServiceProvider,
      Provider<CommerceMerchantPageViewTypeMapper> viewTypeMapperProvider) {
    return new CategoriesLoaderUseCaseFactory(repositoryProvider, apiServiceProvider, viewTypeMapperProvider);
  }

  /**
   * Arguments reach the use case constructor in the order source, mapper, view type mapper; keep
   * this order in step with that constructor.
   */
  public static CategoriesLoaderUseCase newInstance(ProductSource repository,
      MenuMapper apiService, CommerceMerchantPageViewTypeMapper viewTypeMapper) {
    return new CategoriesLoaderUseCase(repository, apiService, viewTypeMapper);
  }

  @Override
  public CategoriesLoaderUseCase get() {
    return newInstance(repositoryProvider.get(), apiServiceProvider.get(), viewTypeMapperProvider.get());
  }
}
