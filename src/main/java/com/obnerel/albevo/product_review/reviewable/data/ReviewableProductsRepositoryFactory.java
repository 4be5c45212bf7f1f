/*
 * Builds ReviewableProductsRepository objects as a Dagger factory. get() pulls a data source from
 * the injected provider and passes it to the static newInstance, which calls the repository
 * constructor.
 */
package com.obnerel.albevo.product_review.reviewable.data;

import dagger.internal.Factory;
import solreNor.data.source.ReviewableProductsDataSource;

import javax.inject.Provider;

public final class ReviewableProductsRepositoryFactory implements Factory<ReviewableProductsRepository> {

  private final Provider<ReviewableProductsDataSource> useCaseProvider;

  public ReviewableProductsRepositoryFactory(
      Provider<ReviewableProductsDataSource> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static ReviewableProductsRepositoryFactory create(
      Provider<ReviewableProductsDataSource> useCaseProvider) {
    return new ReviewableProductsRepositoryFactory(useCaseProvider);
  }

  public static ReviewableProductsRepository newInstance(
      ReviewableProductsDataSource useCase) {
    return new ReviewableProductsRepository(useCase);
  }

  @Override
  public ReviewableProductsRepository get() {
    // A new repository is built on every get(); sharing one repository needs a caching wrapper
    // such as DoubleCheck around this factory.
    return newInstance(useCaseProvider.get());
  }
}
