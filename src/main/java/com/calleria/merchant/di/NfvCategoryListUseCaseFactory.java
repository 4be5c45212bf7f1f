/*
 * Supplies NFVFavoriteMerchantsUseCase: get() reads the KMMUseCaseProvider and hands it to
 * MerchantNavigationModule.Companion.provideNfvCategoryPageUseCase, returning the result once it
 * is checked non-null.
 */
package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfvCategoryListUseCaseFactory implements Factory<NFVFavoriteMerchantsUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public NfvCategoryListUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static NfvCategoryListUseCaseFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new NfvCategoryListUseCaseFactory(kmmUseCaseProvider);
  }

  public static NFVFavoriteMerchantsUseCase provideListUseCase(
      KMMUseCaseProvider kMMUseCaseProvider) {
    // The module method called is provideNfvCategoryPageUseCase, though the returned type is
    // NFVFavoriteMerchantsUseCase; a null from it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MerchantNavigationModule.Companion.provideNfvCategoryPageUseCase(kMMUseCaseProvider));
  }

  @Override
  public NFVFavoriteMerchantsUseCase get() {
    // The provider is read on every call, so no use case is kept between calls.
    return provideListUseCase(kmmUseCaseProvider.get());
  }
}
