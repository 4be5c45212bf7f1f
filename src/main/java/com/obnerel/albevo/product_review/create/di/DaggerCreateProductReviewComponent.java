/*
 * Builds the object graph for the create-review bottom sheet. builder() returns a factory whose
 * create() takes the outside dependencies, pairs them with a new CreateProductReviewModule, and
 * wires every provider once in initialize(). Data flows from the dependencies' KMMUseCaseProvider
 * into a cached data source. That source, together with analytics and a cached navigator, feeds
 * CreateProductReviewViewModelProvider, which is wrapped in one view-model factory. inject()
 * writes that factory into the bottom sheet. Each component instance keeps its own cached data
 * source and navigator.
 */
package com.obnerel.albevo.product_review.create.di;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewBottomSheet;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewBottomSheetInjector;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewEvent;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewViewModelFactory;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewViewModelFactoryImpl;
import com.obnerel.albevo.product_review.create.presentation.CreateProductReviewViewModelProvider;
import com.albevo.analytics.AnalyticsSender;
import solreNor.data.source.ReviewableProductsDataSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerCreateProductReviewComponent {
  private DaggerCreateProductReviewComponent() {
  }

  public static CreateProductReviewComponent.Factory builder() {
    return new CreateProductReviewComponentBuilder();
  }

  private static final class CreateProductReviewComponentBuilder implements CreateProductReviewComponent.Factory {
    @Override
    public CreateProductReviewComponent create(CreateProductReviewDependencies module) {
      // A null dependencies object fails here with NullPointerException, before any provider is
      // wired, rather than on the first get().
      Preconditions.checkNotNull(module);

      // Every call builds a new module, so each component holds its own module instance.
      return new CreateProductReviewComponentImpl(new CreateProductReviewModule(), module);
    }
  }

  private static final class CreateProductReviewComponentImpl implements CreateProductReviewComponent {
    private final CreateProductReviewComponentImpl component = this;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<ReviewableProductsDataSource> useCaseProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<NavigationEvents<CreateProductReviewEvent>> navigatorProvider;

    private CreateProductReviewViewModelProvider viewModelProviderFactory;

    private Provider<CreateProductReviewViewModelFactory> viewModelFactoryProvider;

    private CreateProductReviewComponentImpl(CreateProductReviewModule createProductReviewModuleParam,
        CreateProductReviewDependencies createProductReviewDependenciesParam) {
      initialize(createProductReviewModuleParam, createProductReviewDependenciesParam);
    }

    private void initialize(final CreateProductReviewModule createProductReviewModuleParam,
        final CreateProductReviewDependencies createProductReviewDependenciesParam) {
      // Fields are assigned in dependency order because each create call reads the current value
      // of earlier fields. Moving a line above one it reads would capture null and fail on the
      // first get().
      this.kmmUseCaseProvider = new UseCaseProviderProvider(createProductReviewDependenciesParam);
      // DoubleCheck caches the first data source it gets, so every view model built through this
      // component shares that one instance.
      this.useCaseProvider = DoubleCheck.provider(CreateProductReviewUseCaseProvider.create(createProductReviewModuleParam, kmmUseCaseProvider));
      // Not cached: each get() calls getAnalytics() on the dependencies again.
      this.analyticsProvider = new AnalyticsProvider2(createProductReviewDependenciesParam);
      // Cached the same way as the data source, so all view models from this component receive one
      // navigator.
      this.navigatorProvider = DoubleCheck.provider(CreateProductReviewNavigatorProvider.create(createProductReviewModuleParam));
      this.viewModelProviderFactory = CreateProductReviewViewModelProvider.create(useCaseProvider, analyticsProvider, navigatorProvider);
      // InstanceFactory wraps a single factory object, so every inject() hands out the same one.
      this.viewModelFactoryProvider = CreateProductReviewViewModelFactoryImpl.createFactoryProvider(viewModelProviderFactory);
    }

    @Override
    public void inject(CreateProductReviewBottomSheet target) {
      injectCreateProductReviewBottomSheet(target);
    }

    private CreateProductReviewBottomSheet injectCreateProductReviewBottomSheet(
        CreateProductReviewBottomSheet instance) {
      // Only the factory is written here. DoubleCheck is lazy, so no data source or navigator is
      // built until the factory's create(handle) runs.
      CreateProductReviewBottomSheetInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private static final class UseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final CreateProductReviewDependencies createProductReviewDependencies;

      UseCaseProviderProvider(CreateProductReviewDependencies createProductReviewDependencies) {
        this.createProductReviewDependencies = createProductReviewDependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        // checkNotNullFromComponent throws NullPointerException if the dependencies return null;
        // the lookup repeats on every get().
        return Preconditions.checkNotNullFromComponent(createProductReviewDependencies.getKmmUseCaseProvider());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final CreateProductReviewDependencies createProductReviewDependencies;

      AnalyticsProvider2(CreateProductReviewDependencies createProductReviewDependencies) {
        this.createProductReviewDependencies = createProductReviewDependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(createProductReviewDependencies.getAnalytics());
      }
    }
  }
}
