/*
 * Supplies GridCategoryUseCase by passing the current KMMUseCaseProvider to
 * MerchantNavigationModule.Companion.provideNfvCategoryUseCase on each get(); it has no create
 * method, so it is built through its public constructor.
 */
package com.calleria.merchant.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfvCategoryFetchUseCaseFactory implements Factory<GridCategoryUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public NfvCategoryFetchUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static GridCategoryUseCase provideFetchUseCase(KMMUseCaseProvider kMMUseCaseProvider) {
    // A null result from the module method raises NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(MerchantNavigationModule.Companion.provideNfvCategoryUseCase(kMMUseCaseProvider));
  }

  @Override
  public GridCategoryUseCase get() {
    return provideFetchUseCase(kmmUseCaseProvider.get());
  }
}
