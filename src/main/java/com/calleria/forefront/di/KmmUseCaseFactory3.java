/*
 * Supplies a RecentOrderItemsUseCase as a Dagger Factory. get() resolves a KMMUseCaseProvider and
 * passes it to the static provideRecentOrderItemsUseCase, which returns what
 * ForefrontProviders.Companion.provideCartUseCase gives for it. Each get() repeats the lookup and
 * build, with nothing cached. create wraps a provider, and the static method works with an
 * instance already in hand.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.jalrodex.RecentOrderItemsUseCase;

public final class KmmUseCaseFactory3 implements Factory<RecentOrderItemsUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory3(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public RecentOrderItemsUseCase get() {
    return provideRecentOrderItemsUseCase(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory3 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory3(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static RecentOrderItemsUseCase provideRecentOrderItemsUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideCartUseCase(kmmUseCaseProvider));
  }
}
