/*
 * Wires the dependency graph for the missing-product bottom sheet. A caller gets a Builder from
 * builder(), must supply both dependencies and params, and then calls build(), which creates
 * ComponentImpl with a new MissingProductApiModule. ComponentImpl chains its providers: the
 * RetrofitProvider from dependencies feeds the API, the API feeds the repository, and the
 * repository feeds the use case. The use case and the arguments then feed the view model. inject()
 * hands the sheet the view model provider, not a built view model.
 */
package com.albevo.missing_product_feedback.di;

import app.missingproduct.di.MissingProductPresenterFactory;
import missingproduct.MissedItemUseCase;

import com.calleria.network.RetrofitProvider;
import com.albevo.missing_product_feedback.data.MissingProductApi;
import com.albevo.missing_product_feedback.data.MissingProductRepository;
import com.albevo.missing_product_feedback.data.MissingProductRepository_Factory;
import com.albevo.missing_product_feedback.presentation.MissedProductArguments;
import com.albevo.missing_product_feedback.presentation.MissingProductViewModel;
import com.albevo.missing_product_feedback.presentation.MissingProductViewModel_Factory;
import com.albevo.missing_product_feedback.ui.MissingProductsBottomSheet;
import com.albevo.missing_product_feedback.ui.MissingProductsBottomSheet_MembersInjector;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import dagger.internal.DoubleCheck;

public final class DaggerMissingProductComponent {
  private DaggerMissingProductComponent() {
  }

  public static MissingProductsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MissingProductsComponent.Builder {
    private MissingProductDependencies dependencies;

    private MissedProductArguments params;

    @Override
    public Builder dependencies(MissingProductDependencies dependencies) {
      // A null value is rejected at once with a NullPointerException instead of later at build
      // time.
      this.dependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder params(MissedProductArguments params) {
      this.params = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public MissingProductsComponent build() {
      // If either value was never set, build() throws IllegalStateException naming the missing
      // type. params is checked before dependencies.
      Preconditions.checkBuilderRequirement(params, MissedProductArguments.class);
      Preconditions.checkBuilderRequirement(dependencies, MissingProductDependencies.class);
      // Each component gets its own module object, so the API caching below applies per component
      // and not globally.
      return new ComponentImpl(new MissingProductApiModule(), dependencies, params);
    }
  }

  private static final class ComponentImpl implements MissingProductsComponent {
    private Provider<MissedProductArguments> missingProductItemParamsProvider;

    private Provider<MissedItemUseCase> missingProductUseCaseProvider2;

    private Provider<MissingProductViewModel> missingProductViewModelProvider;

    private Provider<MissingProductApi> provideMissingProductDataProvider;

    private Provider<RetrofitProvider> getRetrofitProvider;

    private Provider<MissingProductRepository> missingProductRepositoryProvider;

    private final ComponentImpl componentImpl = this;

    private ComponentImpl(MissingProductApiModule missingProductApiModule,
        MissingProductDependencies missingProductDependencies,
        MissedProductArguments missedProductArguments) {
      initialize(missingProductApiModule, missingProductDependencies, missedProductArguments);
    }

    private void initialize(final MissingProductApiModule missingProductApiModule,
        final MissingProductDependencies missingProductDependencies,
        final MissedProductArguments missedProductArguments) {
      // Wraps the single arguments object so that every view model from this component receives
      // that same instance.
      this.missingProductItemParamsProvider = InstanceFactory.create(missedProductArguments);
      // DoubleCheck caches the first MissingProductApi that is made, so through this path the
      // RetrofitProvider is fetched from dependencies at most once per component.
      // getRetrofitProvider is assigned inline as the argument.
      this.provideMissingProductDataProvider = DoubleCheck.provider(ProvideMissingProductDataFactory.create(missingProductApiModule, this.getRetrofitProvider = new NetworkServiceProvider(missingProductDependencies)));
      // These assignments must stay in this order. Each create() captures the field's current
      // value, so moving a line above the one that fills its input would pass in a null provider.
      this.missingProductRepositoryProvider = MissingProductRepository_Factory.create(provideMissingProductDataProvider);
      this.missingProductUseCaseProvider2 = MissingProductPresenterFactory.create(missingProductRepositoryProvider);
      this.missingProductViewModelProvider = MissingProductViewModel_Factory.create(missingProductUseCaseProvider2, missingProductItemParamsProvider);
    }

    @Override
    public void inject(MissingProductsBottomSheet missingProductsBottomSheet) {
      injectMissingProductsBottomSheet(missingProductsBottomSheet);
    }

    private MissingProductsBottomSheet injectMissingProductsBottomSheet(
        MissingProductsBottomSheet instance) {
      // The sheet receives the provider itself, so each get() on it builds a new view model
      // through MissingProductViewModel_Factory.
      MissingProductsBottomSheet_MembersInjector.injectViewModel(instance, missingProductViewModelProvider);
      return instance;
    }

    /**
     * Adapts MissingProductDependencies to a Provider without caching: each get() reads
     * getRetrofitProvider() again.
     */
    private static final class NetworkServiceProvider implements Provider<RetrofitProvider> {
      private final MissingProductDependencies missingProductDependencies;

      NetworkServiceProvider(MissingProductDependencies missingProductDependencies) {
        this.missingProductDependencies = missingProductDependencies;
      }

      @Override
      public RetrofitProvider get() {
        // If the dependencies object returns null, the call fails here with a NullPointerException
        // instead of passing null into the API module.
        return Preconditions.checkNotNullFromComponent(missingProductDependencies.getRetrofitProvider());
      }
    }
  }
}
