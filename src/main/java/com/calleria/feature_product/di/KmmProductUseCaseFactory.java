/*
 * Dagger factory for ProductService: get resolves the KMMUseCaseProvider on each call, and
 * provideUseCase hands it to ProductDataModule.Companion.provideProductService, throwing a
 * NullPointerException if that returns null.
 */
package com.calleria.feature_product.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.product.service.ProductService;

public final class KmmProductUseCaseFactory implements Factory<ProductService> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmProductUseCaseFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public ProductService get() {
    return provideUseCase(kmmUseCaseProvider.get());
  }

  public static ProductService provideUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ProductDataModule.Companion.provideProductService(kmmUseCaseProvider));
  }
}
