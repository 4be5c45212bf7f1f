/*
 * Turns a KMMUseCaseProvider into a SelsaNiaUseCase by delegating to
 * OrderRateModule.Companion.provideKmmDependency. get() resolves the provider on each call, so any
 * caching comes from a wrapper such as the SingleCheck in the component.
 */
package com.albevo.order_rate.di;

import app.selsania.usecase.SelsaNiaUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KmmUseCaseFactory implements Factory<SelsaNiaUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public KmmUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  public static KmmUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new KmmUseCaseFactory(provider);
  }

  public static SelsaNiaUseCase provideUseCase(KMMUseCaseProvider provider) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(OrderRateModule.Companion.provideKmmDependency(provider));
  }

  @Override
  public SelsaNiaUseCase get() {
    return provideUseCase(provider.get());
  }
}
