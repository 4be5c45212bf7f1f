/*
 * Supplies a MerchantListingCategoryDataSource by passing the KMMUseCaseProvider to
 * MerchantNavigationModule.Companion.provideNfvRepository; get() fetches the provider's current
 * value on each call and returns the result of that delegation.
 */
package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import merchant.listing.repository.MerchantListingCategoryDataSource;

public final class CategoryPageSharedUseCaseFactory implements Factory<MerchantListingCategoryDataSource> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public CategoryPageSharedUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static CategoryPageSharedUseCaseFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new CategoryPageSharedUseCaseFactory(kmmUseCaseProvider);
  }

  public static MerchantListingCategoryDataSource provideSharedUseCase(
      KMMUseCaseProvider kMMUseCaseProvider) {
    // checkNotNullFromProvides returns the value unchanged but throws NullPointerException when
    // the module method yields null, so a null never reaches the object being injected.
    return Preconditions.checkNotNullFromProvides(MerchantNavigationModule.Companion.provideNfvRepository(kMMUseCaseProvider));
  }

  @Override
  public MerchantListingCategoryDataSource get() {
    return provideSharedUseCase(kmmUseCaseProvider.get());
  }
}
