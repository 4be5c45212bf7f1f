/*
 * Supplies NFVCategoryPageUseCase by passing the KMMUseCaseProvider, read again on each get(), to
 * MerchantNavigationModule.Companion.provideNfvRecommendUseCase and null-checking the result.
 */
package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfvCategoryUpdateUseCaseFactory implements Factory<NFVCategoryPageUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public NfvCategoryUpdateUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static NfvCategoryUpdateUseCaseFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new NfvCategoryUpdateUseCaseFactory(kmmUseCaseProvider);
  }

  public static NFVCategoryPageUseCase provideUpdateUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
    // Delegates to provideNfvRecommendUseCase, not to provideNfvCategoryPageUseCase, which serves
    // NFVFavoriteMerchantsUseCase in this package; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MerchantNavigationModule.Companion.provideNfvRecommendUseCase(kMMUseCaseProvider));
  }

  @Override
  public NFVCategoryPageUseCase get() {
    return provideUpdateUseCase(kmmUseCaseProvider.get());
  }
}
