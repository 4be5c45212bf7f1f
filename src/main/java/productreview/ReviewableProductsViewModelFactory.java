/*
 * Dagger factory that builds a ReviewableProductsViewModel from the repository provider. Nothing
 * is cached: every get() resolves the repository and constructs a new instance.
 */
package productreview;

import app.productreview.reviewable.ReviewableProductsViewModel;
import com.obnerel.albevo.product_review.reviewable.data.ReviewableProductsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the reviewable-products interactor from the repository provider (DaggerReviewableProductsComponent's
 * interactorProvider).
 */
public final class ReviewableProductsViewModelFactory implements Factory<ReviewableProductsViewModel> {
  /**
   * The provider is stored unresolved, so the repository is only requested once a get() happens.
   */
  private final Provider<ReviewableProductsRepository> repositoryProvider;

  public ReviewableProductsViewModelFactory(Provider<ReviewableProductsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ReviewableProductsViewModelFactory create(Provider<ReviewableProductsRepository> repositoryProvider) {
    return new ReviewableProductsViewModelFactory(repositoryProvider);
  }

  @Override
  public ReviewableProductsViewModel get() {
    // Each call asks the provider again, so instances share a repository only if that provider is
    // scoped.
    return new ReviewableProductsViewModel(repositoryProvider.get());
  }
}
