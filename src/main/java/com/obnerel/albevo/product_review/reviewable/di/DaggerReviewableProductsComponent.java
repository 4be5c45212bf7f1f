/*
 * Builds the object graph for the reviewable-products bottom sheet. builder() returns a factory
 * whose create() takes the outside dependencies, pairs them with a new ReviewableProductsModule2,
 * and wires every provider in initialize(). Data flows in a chain from the dependencies'
 * KMMUseCaseProvider to a data source, then a repository, then a ReviewableProductsViewModel, each
 * cached per component. That view model, together with analytics and a cached navigator, feeds
 * ReviewableProductsViewModelCreator. The creator is wrapped as a ReviewableProductsNavigator
 * provider, and inject() writes its value into the bottom sheet.
 */
package com.obnerel.albevo.product_review.reviewable.di;

import app.productreview.reviewable.ReviewableProductsViewModel;
import productreview.ReviewableProductsViewModelFactory;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.product_review.reviewable.data.ReviewableProductsRepository;
import com.obnerel.albevo.product_review.reviewable.data.ReviewableProductsRepositoryFactory;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsBottomSheet;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsBottomSheetMembersInjector;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsNavigation;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsNavigator;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsViewModelCreator;
import com.obnerel.albevo.product_review.reviewable.presentation.ReviewableProductsViewModelFactoryImpl;
import com.albevo.analytics.AnalyticsSender;
import solreNor.data.source.ReviewableProductsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerReviewableProductsComponent {
  private DaggerReviewableProductsComponent() {
  }

  public static ReviewableProductsComponent.Factory builder() {
    return new ReviewableProductsComponentBuilder();
  }

  private static final class ReviewableProductsComponentBuilder implements ReviewableProductsComponent.Factory {
    @Override
    public ReviewableProductsComponent create(ReviewableProductsDependencies module) {
      // A null dependencies object fails here with NullPointerException, before any provider is
      // wired.
      Preconditions.checkNotNull(module);

      // Every call builds a new module, so each component holds its own module instance.
      return new ReviewableProductsComponentImpl(new ReviewableProductsModule2(), module);
    }
  }

  private static final class ReviewableProductsComponentImpl implements ReviewableProductsComponent {
    private final ReviewableProductsComponentImpl component = this;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<ReviewableProductsDataSource> useCaseProvider;

    private Provider<ReviewableProductsRepository> reviewableProductsRepositoryProvider;

    private Provider<ReviewableProductsViewModel> interactorProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<NavigationEvents<ReviewableProductsNavigation>> navigatorProvider;

    private ReviewableProductsViewModelCreator viewModelFactory;

    private Provider<ReviewableProductsNavigator> viewModelFactoryProvider;

    private ReviewableProductsComponentImpl(ReviewableProductsModule2 reviewableProductsModuleParam,
        ReviewableProductsDependencies reviewableProductsDependenciesParam) {
      initialize(reviewableProductsModuleParam, reviewableProductsDependenciesParam);
    }

    private void initialize(final ReviewableProductsModule2 reviewableProductsModuleParam,
        final ReviewableProductsDependencies reviewableProductsDependenciesParam) {
      // Assignment order matters: each create call captures the current value of earlier fields,
      // so reordering would capture null and fail on the first get().
      this.kmmUseCaseProvider = new UseCaseProviderProvider(reviewableProductsDependenciesParam);
      // Cached by DoubleCheck, so the repository below receives one data source for the
      // component's lifetime.
      this.useCaseProvider = DoubleCheck.provider(ReviewableProductsUseCaseProvider.create(reviewableProductsModuleParam, kmmUseCaseProvider));
      // Cached as well, so the view-model factory below always receives the same repository.
      this.reviewableProductsRepositoryProvider = DoubleCheck.provider(ReviewableProductsRepositoryFactory.create(useCaseProvider));
      // Because this is cached, every later get() returns the same ReviewableProductsViewModel for
      // this component, not a new one.
      this.interactorProvider = DoubleCheck.provider(ReviewableProductsViewModelFactory.create(reviewableProductsRepositoryProvider));
      // Not cached: each get() calls getAnalytics() on the dependencies again.
      this.analyticsProvider = new AnalyticsProvider2(reviewableProductsDependenciesParam);
      // Cached, so every consumer of this component shares one navigation-event channel.
      this.navigatorProvider = DoubleCheck.provider(ReviewableProductsNavigatorProvider.create(reviewableProductsModuleParam));
      this.viewModelFactory = ReviewableProductsViewModelCreator.create(interactorProvider, analyticsProvider, navigatorProvider);
      // Wraps the creator into the provider that inject() reads; nothing further is stored after
      // this assignment.
      this.viewModelFactoryProvider = ReviewableProductsViewModelFactoryImpl.provide(viewModelFactory);
    }

    @Override
    public void inject(ReviewableProductsBottomSheet target) {
      injectReviewableProductsBottomSheet(target);
    }

    private ReviewableProductsBottomSheet injectReviewableProductsBottomSheet(
        ReviewableProductsBottomSheet instance) {
      // Only the value from viewModelFactoryProvider is written here. The cached chain above it
      // builds its objects only when something in that chain calls get().
      ReviewableProductsBottomSheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private static final class UseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final ReviewableProductsDependencies reviewableProductsDependencies;

      UseCaseProviderProvider(ReviewableProductsDependencies reviewableProductsDependencies) {
        this.reviewableProductsDependencies = reviewableProductsDependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        // checkNotNullFromComponent throws NullPointerException if the dependencies return null;
        // the lookup repeats on every get().
        return Preconditions.checkNotNullFromComponent(reviewableProductsDependencies.getKmmUseCaseProvider());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final ReviewableProductsDependencies reviewableProductsDependencies;

      AnalyticsProvider2(ReviewableProductsDependencies reviewableProductsDependencies) {
        this.reviewableProductsDependencies = reviewableProductsDependencies;
      }

      @Override
      public AnalyticsSender get() {
        // Null from getAnalytics() fails here with NullPointerException, and each get() repeats
        // the lookup.
        return Preconditions.checkNotNullFromComponent(reviewableProductsDependencies.getAnalytics());
      }
    }
  }
}
