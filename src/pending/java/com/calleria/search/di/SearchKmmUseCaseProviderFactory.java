package com.calleria.search.di;

import app.searchhistory.SearchHistoryService;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.d_2;
import dagger.internal.g_2;

import inject.Provider;

/**
 * Delegates to the module companion; the result passes through g_2.e before being returned.
 */
public final class SearchKmmUseCaseProviderFactory implements d_2<SearchHistoryService> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public SearchKmmUseCaseProviderFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static SearchKmmUseCaseProviderFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new SearchKmmUseCaseProviderFactory(kmmUseCaseProvider);
  }

  /**
   * The static module method needs no module instance, so this factory holds only the KMM
   * provider.
   */
  public static SearchHistoryService provideSearchUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    // g_2.e wraps every value this binding returns.
    return g_2.e(ProductSearchModule.Companion.provideSearchHistoryService(kmmUseCaseProvider));
  }

  @Override
  public SearchHistoryService get() {
    return provideSearchUseCase(kmmUseCaseProvider.get());
  }
}
