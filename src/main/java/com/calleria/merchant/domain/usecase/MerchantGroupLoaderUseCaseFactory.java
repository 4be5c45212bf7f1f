package com.calleria.merchant.domain.usecase;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;

/**
 * Field names do not match their types: groupProvider holds the card mapper and cartProvider the
 * subcategory mapper.
 */
public final class MerchantGroupLoaderUseCaseFactory implements Factory<MerchantGroupLoaderUseCase> {
  private final Provider<NFVCategoryPageUseCase> categoryProvider;

  private final Provider<MerchantCardMapper> groupProvider;

  private final Provider<SubcategoryMapper> cartProvider;

  public MerchantGroupLoaderUseCaseFactory(Provider<NFVCategoryPageUseCase> categoryProvider,
      Provider<MerchantCardMapper> groupProvider, Provider<SubcategoryMapper> cartProvider) {
    this.categoryProvider = categoryProvider;
    this.groupProvider = groupProvider;
    this.cartProvider = cartProvider;
  }

  public static MerchantGroupLoaderUseCaseFactory create(
      Provider<NFVCategoryPageUseCase> categoryProvider,
      Provider<MerchantCardMapper> groupProvider, Provider<SubcategoryMapper> cartProvider) {
    return new MerchantGroupLoaderUseCaseFactory(categoryProvider, groupProvider, cartProvider);
  }

  /**
   * Argument order must match the MerchantGroupLoaderUseCase constructor: page use case, card
   * mapper, subcategory mapper.
   */
  public static MerchantGroupLoaderUseCase newInstance(NFVCategoryPageUseCase category,
      MerchantCardMapper group, SubcategoryMapper cart) {
    return new MerchantGroupLoaderUseCase(category, group, cart);
  }

  @Override
  public MerchantGroupLoaderUseCase get() {
    // All three providers are resolved on each get(), so no instance is shared across calls unless
    // the providers scope it.
    return newInstance(categoryProvider.get(), groupProvider.get(), cartProvider.get());
  }
}
