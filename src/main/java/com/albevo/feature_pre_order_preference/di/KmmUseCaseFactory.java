/*
 * Turns a KMMUseCaseProvider into a ProductReplacementGateway. get resolves the provider again on
 * each call and hands it to the static provideUseCase. That method delegates to
 * PreOrderUseCaseHolder.Companion.provideUseCase and throws a NullPointerException if the result
 * is null.
 */
package com.albevo.feature_pre_order_preference.di;

import app.replacement.ProductReplacementGateway;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KmmUseCaseFactory implements Factory<ProductReplacementGateway> {
  private final Provider<KMMUseCaseProvider> kmmProviderFactory;

  public KmmUseCaseFactory(Provider<KMMUseCaseProvider> kmmProviderFactory) {
    this.kmmProviderFactory = kmmProviderFactory;
  }

  @Override
  public ProductReplacementGateway get() {
    return provideUseCase(kmmProviderFactory.get());
  }

  public static ProductReplacementGateway provideUseCase(KMMUseCaseProvider kmmProvider) {
    return Preconditions.checkNotNullFromProvides(PreOrderUseCaseHolder.Companion.provideUseCase(kmmProvider));
  }
}
