/*
 * Supplies a RecentOrderPageUseCase as a Dagger Factory. get() resolves a KMMUseCaseProvider and
 * passes it to the static provideRecentOrderPageUseCase, which returns what
 * ForefrontProviders.Companion.provideWalletUseCase gives for it. Every get() repeats the lookup
 * and build, so no instance is shared between calls. create wraps a provider for Dagger.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.jalrodex.RecentOrderPageUseCase;

public final class KmmUseCaseFactory2 implements Factory<RecentOrderPageUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory2(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public RecentOrderPageUseCase get() {
    return provideRecentOrderPageUseCase(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory2 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory2(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static RecentOrderPageUseCase provideRecentOrderPageUseCase(
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideWalletUseCase(kmmUseCaseProvider));
  }
}
