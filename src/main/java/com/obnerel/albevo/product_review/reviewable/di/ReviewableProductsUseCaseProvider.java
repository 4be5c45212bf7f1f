/*
 * Supplies the ReviewableProductsDataSource for the reviewable-products graph as a Dagger factory.
 * get() first pulls a KMMUseCaseProvider from the injected provider. It then passes it to the
 * static provideUseCase, which hands it to the held ReviewableProductsModule2. create() is a
 * static counterpart of the constructor that only stores both arguments.
 */
package com.obnerel.albevo.product_review.reviewable.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import solreNor.data.source.ReviewableProductsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewableProductsUseCaseProvider implements Factory<ReviewableProductsDataSource> {
  private final ReviewableProductsModule2 module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public ReviewableProductsUseCaseProvider(ReviewableProductsModule2 module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static ReviewableProductsUseCaseProvider create(ReviewableProductsModule2 module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new ReviewableProductsUseCaseProvider(module, kmmUseCaseProvider);
  }

  public static ReviewableProductsDataSource provideUseCase(ReviewableProductsModule2 instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Calls provideSolreNorUseCase; a null result fails here with a provides-method
    // message.
    return Preconditions.checkNotNullFromProvides(instance.provideSolreNorUseCase(kmmUseCaseProvider));
  }

  @Override
  public ReviewableProductsDataSource get() {
    // The KMMUseCaseProvider is resolved on each get(), so a failing dependency surfaces only when
    // a data source is requested; caching is left to the DoubleCheck wrapper in the component.
    return provideUseCase(module, kmmUseCaseProvider.get());
  }
}
