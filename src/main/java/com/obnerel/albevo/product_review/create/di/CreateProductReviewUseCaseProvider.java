/*
 * Supplies the ReviewableProductsDataSource for the create-review screen as a Dagger factory.
 * get() first pulls a KMMUseCaseProvider from the injected provider. It then passes it to the
 * module's provideUseCase through the static provideUseCase, which rejects a null result with
 * NullPointerException.
 */
package com.obnerel.albevo.product_review.create.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import solreNor.data.source.ReviewableProductsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateProductReviewUseCaseProvider implements Factory<ReviewableProductsDataSource> {
  private final CreateProductReviewModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public CreateProductReviewUseCaseProvider(CreateProductReviewModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static CreateProductReviewUseCaseProvider create(CreateProductReviewModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new CreateProductReviewUseCaseProvider(module, kmmUseCaseProvider);
  }

  public static ReviewableProductsDataSource provideUseCase(CreateProductReviewModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideUseCase(kmmUseCaseProvider));
  }

  @Override
  public ReviewableProductsDataSource get() {
    // The KMMUseCaseProvider is looked up on every get(), not at construction, and a new call
    // reaches the module each time; any caching comes from a wrapper such as DoubleCheck.
    return provideUseCase(module, kmmUseCaseProvider.get());
  }
}
