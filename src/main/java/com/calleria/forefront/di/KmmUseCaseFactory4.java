/*
 * Supplies a SearchSuggestionHandler as a Dagger Factory. get() resolves a KMMUseCaseProvider and
 * passes it to the static provideSearchSuggestionHandler, which returns what
 * ForefrontProviders.Companion.provideCategoryUseCase gives for it. Each get() repeats the lookup
 * and build, with nothing cached. create wraps a provider, and the static method works with an
 * instance already in hand.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.search.suggestion.SearchSuggestionHandler;

public final class KmmUseCaseFactory4 implements Factory<SearchSuggestionHandler> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory4(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public SearchSuggestionHandler get() {
    return provideSearchSuggestionHandler(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory4 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory4(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static SearchSuggestionHandler provideSearchSuggestionHandler(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideCategoryUseCase(kmmUseCaseProvider));
  }
}
