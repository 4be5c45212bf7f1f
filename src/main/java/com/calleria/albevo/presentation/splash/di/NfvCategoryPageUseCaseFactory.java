/*
 * Dagger factory for GridCategoryUseCase: get pulls a KMMUseCaseProvider from its provider and
 * passes it to the companion of NfvCategoryPageModule, which builds the use case.
 * DaggerSplashComponent wires it in through create.
 */
package com.calleria.albevo.presentation.splash.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NfvCategoryPageUseCaseFactory implements Factory<GridCategoryUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public NfvCategoryPageUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  /**
   * Only wraps the provider; nothing is fetched until get.
   */
  public static NfvCategoryPageUseCaseFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new NfvCategoryPageUseCaseFactory(kmmUseCaseProvider);
  }

  /**
   * The module's return value goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static GridCategoryUseCase newInstance(KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(NfvCategoryPageModule.Companion.provideNfvCategoryPageUseCase(kmmUseCaseProvider));
  }

  @Override
  public GridCategoryUseCase get() {
    // Each call fetches the KMM provider again and asks the module anew; nothing is cached here.
    return newInstance(kmmUseCaseProvider.get());
  }
}
