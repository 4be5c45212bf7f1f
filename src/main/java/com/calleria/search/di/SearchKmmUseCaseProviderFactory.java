/*
 * Supplies a SearchHistoryService from a KMMUseCaseProvider by calling provideProductUseCase on
 * ProductSearchModule.Companion. Because the call goes to the companion, this factory stores no
 * module instance, unlike the other ProductSearchModule factories here. get resolves the
 * KMMUseCaseProvider on each call and forwards it to provideSearchUseCase.
 */
package com.calleria.search.di;

import app.searchhistory.SearchHistoryService;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
/**
 * Delegates to the module companion; the result passes through Preconditions.checkNotNullFromProvides before being returned.
 */
public final class SearchKmmUseCaseProviderFactory implements Factory<SearchHistoryService> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public SearchKmmUseCaseProviderFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static SearchKmmUseCaseProviderFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new SearchKmmUseCaseProviderFactory(kmmUseCaseProvider);
  }

  /**
   * Named provideSearchUseCase, yet it returns the SearchHistoryService that the companion's
   * provideProductUseCase builds. A null from the companion ends in a NullPointerException.
   */
  public static SearchHistoryService provideSearchUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Preconditions.checkNotNullFromProvides wraps every value this binding returns.
    return Preconditions.checkNotNullFromProvides(ProductSearchModule.Companion.provideProductUseCase(kmmUseCaseProvider));
  }

  @Override
  public SearchHistoryService get() {
    return provideSearchUseCase(kmmUseCaseProvider.get());
  }
}
