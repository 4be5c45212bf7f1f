/*
 * Dagger factory that assembles a MerchantGroupLoaderUseCase from an NFVCategoryPageUseCase and
 * two mappers, each held as a Provider. The providers are stored at construction and resolved only
 * inside get(), so nothing is obtained until a use case is actually requested.
 */
package com.calleria.merchant.domain.usecase;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;

public final class MerchantGroupLoaderUseCaseFactory implements Factory<MerchantGroupLoaderUseCase> {
  private final Provider<NFVCategoryPageUseCase> categoryProvider;

  private final Provider<MerchantCardMapper> merchantCardMapperProvider;

  private final Provider<SubcategoryMapper> subcategoryMapperProvider;

  public MerchantGroupLoaderUseCaseFactory(Provider<NFVCategoryPageUseCase> categoryProvider,
      Provider<MerchantCardMapper> merchantCardMapperProvider, Provider<SubcategoryMapper> subcategoryMapperProvider) {
    this.categoryProvider = categoryProvider;
    this.merchantCardMapperProvider = merchantCardMapperProvider;
    this.subcategoryMapperProvider = subcategoryMapperProvider;
  }

  public static MerchantGroupLoaderUseCaseFactory create(
      Provider<NFVCategoryPageUseCase> categoryProvider,
      Provider<MerchantCardMapper> merchantCardMapperProvider, Provider<SubcategoryMapper> subcategoryMapperProvider) {
    return new MerchantGroupLoaderUseCaseFactory(categoryProvider, merchantCardMapperProvider, subcategoryMapperProvider);
  }

  /**
   * Builds the use case directly from already-resolved instances, passing them to the constructor
   * in the order category, card mapper, subcategory mapper.
   */
  public static MerchantGroupLoaderUseCase newInstance(NFVCategoryPageUseCase category,
      MerchantCardMapper merchantCardMapper, SubcategoryMapper subcategoryMapper) {
    return new MerchantGroupLoaderUseCase(category, merchantCardMapper, subcategoryMapper);
  }

  @Override
  public MerchantGroupLoaderUseCase get() {
    // Resolves the three providers left to right on each call, so each get() produces a new use
    // case.
    return newInstance(categoryProvider.get(), merchantCardMapperProvider.get(), subcategoryMapperProvider.get());
  }
}
