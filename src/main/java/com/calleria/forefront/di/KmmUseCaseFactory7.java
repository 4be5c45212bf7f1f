/*
 * Supplies a PopularSearchService as a Dagger Factory. get() resolves a KMMUseCaseProvider and
 * passes it to the static providePopularSearchService, which returns what
 * ForefrontProviders.Companion.provideMerchantUseCase gives for it. Each get() builds again with
 * no caching. The factory is built with its public constructor.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import popularsearch.PopularSearchService;

public final class KmmUseCaseFactory7 implements Factory<PopularSearchService> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory7(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public PopularSearchService get() {
    return providePopularSearchService(kmmUseCaseProvider.get());
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static PopularSearchService providePopularSearchService(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideMerchantUseCase(kmmUseCaseProvider));
  }
}
