/*
 * Supplies a HomeDataSource as a Dagger Factory. get() resolves a KMMUseCaseProvider and passes it
 * to the static provideHomeDataSource, which returns what
 * ForefrontProviders.Companion.provideOrderUseCase gives for it. Nothing is cached, so each get()
 * builds again. create wraps a provider, and the static method works with an instance already in
 * hand.
 */
package com.calleria.forefront.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.home.HomeDataSource;
import javax.inject.Provider;
public final class KmmUseCaseFactory5 implements Factory<HomeDataSource> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmUseCaseFactory5(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public HomeDataSource get() {
    return provideHomeDataSource(kmmUseCaseProvider.get());
  }

  public static KmmUseCaseFactory5 create(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmUseCaseFactory5(kmmUseCaseProvider);
  }

  /**
   * A null return from ForefrontProviders is turned into a failure by Preconditions.checkNotNullFromProvides.
   */
  public static HomeDataSource provideHomeDataSource(KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ForefrontProviders.Companion.provideOrderUseCase(kmmUseCaseProvider));
  }
}
