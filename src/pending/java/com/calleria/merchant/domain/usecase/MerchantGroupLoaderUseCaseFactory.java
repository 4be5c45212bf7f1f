package com.calleria.merchant.domain.usecase;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;

import dagger.internal.Factory;

import ji.a_2;

import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;

/**
 * Field names do not match their types: groupProvider holds the card mapper and cartProvider the
 * subcategory mapper.
 */
public final class MerchantGroupLoaderUseCaseFactory implements Factory<MerchantGroupLoaderUseCase> {
  private final a_2<NFVCategoryPageUseCase> categoryProvider;

  private final a_2<MerchantCardMapper> groupProvider;

  private final a_2<SubcategoryMapper> cartProvider;

  public MerchantGroupLoaderUseCaseFactory(a_2<NFVCategoryPageUseCase> categoryProvider,
      a_2<MerchantCardMapper> groupProvider, a_2<SubcategoryMapper> cartProvider) {
    this.categoryProvider = categoryProvider;
    this.groupProvider = groupProvider;
    this.cartProvider = cartProvider;
  }

  public static MerchantGroupLoaderUseCaseFactory create(
      a_2<NFVCategoryPageUseCase> categoryProvider,
      a_2<MerchantCardMapper> groupProvider, a_2<SubcategoryMapper> cartProvider) {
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
