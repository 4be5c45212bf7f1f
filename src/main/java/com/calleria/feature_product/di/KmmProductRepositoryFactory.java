/*
 * Dagger factory that turns a KMMUseCaseProvider into a ProductSource by delegating to
 * ProductDataModule.Companion.provideProductSource; get resolves the provider on each call and
 * passes it to the static provideRepository.
 */
package com.calleria.feature_product.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.product.data.ProductSource;

public final class KmmProductRepositoryFactory implements Factory<ProductSource> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmProductRepositoryFactory(Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public ProductSource get() {
    return provideRepository(kmmUseCaseProvider.get());
  }

  public static KmmProductRepositoryFactory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmProductRepositoryFactory(kmmUseCaseProvider);
  }

  /**
   * checkNotNullFromProvides makes a null result from the module method fail at once with a
   * NullPointerException instead of reaching callers of get.
   */
  public static ProductSource provideRepository(KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(ProductDataModule.Companion.provideProductSource(kmmUseCaseProvider));
  }
}
