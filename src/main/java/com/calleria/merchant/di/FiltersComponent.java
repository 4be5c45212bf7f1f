/*
 * Builds the object graph that injects FiltersFragmentV2. createBuilder hands out a factory whose
 * create call rejects null dependencies and builds a FiltersComponentImpl with a new
 * MerchantFilterModule. The constructor runs initialize once, which wraps five getters of
 * FiltersComponentDependencies as providers and takes the filter navigator from the module. It
 * combines these six into a FiltersViewModelModuleV2 and wraps that as the
 * FiltersViewModelProvider. Injecting a fragment then reads only that last provider and hands its
 * value to the fragment's factory member.
 */
package com.calleria.merchant.di;

import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.SaveCategoriesUseCase;
import com.calleria.merchant.presentation.filter.FilterUiState;
import com.calleria.merchant.presentation.filter.FiltersFragmentV2;
import com.calleria.merchant.presentation.filter.FiltersFragmentV2_MembersInjector;
import com.calleria.merchant.presentation.filter.FiltersPageDelegate;
import com.calleria.merchant.presentation.filter.FiltersViewModelFactoryV2_Impl;
import com.calleria.merchant.presentation.filter.FiltersViewModelModuleV2;
import com.calleria.merchant.presentation.filter.FiltersViewModelProvider;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FiltersComponent {
  private FiltersComponent() {}

  public static FiltersFragmentComponent.FiltersFragmentComponentFactory createBuilder() {
    return new FiltersComponent.FiltersComponentBuilder();
  }

  private static final class FiltersComponentBuilder implements FiltersFragmentComponent.FiltersFragmentComponentFactory {

    @Override
    public FiltersFragmentComponent create(FiltersComponentDependencies dependencies) {
      // Fails at creation with NullPointerException, before any provider is built, instead of
      // later when a provider is first read.
      Preconditions.checkNotNull(dependencies);
      // A fresh MerchantFilterModule is made per component, so each component has its own module
      // behind its navigator.
      return new FiltersComponentImpl(new MerchantFilterModule(), dependencies);
    }
  }

  private static final class FiltersComponentImpl implements FiltersFragmentComponent {
    private final FiltersComponentImpl component = this;

    /**
     * This provider and the four below read from the dependencies object on each get(); they hold
     * no value of their own.
     */
    private Provider<CategoriesUseCase> getFilterUseCaseProvider;

    private Provider<SaveCategoriesUseCase> useCaseProvider;

    private Provider<FiltersPageDelegate> pageDelegateProvider;

    private Provider<UserStore> storeProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<NavigationEvents<FilterUiState>> navigatorProvider;

    private FiltersViewModelModuleV2 presenterFactory;

    private Provider<FiltersViewModelProvider> presenterProvider;

    private FiltersComponentImpl(MerchantFilterModule merchantFilterModuleParam,
        FiltersComponentDependencies filtersComponentDependenciesParam) {

      initialize(merchantFilterModuleParam, filtersComponentDependenciesParam);

    }

    private void initialize(final MerchantFilterModule merchantFilterModuleParam,
        final FiltersComponentDependencies filtersComponentDependenciesParam) {
      // The five dependency providers and the navigator must be assigned before
      // FiltersViewModelModuleV2.create runs below, or it would receive null fields instead of
      // providers.
      this.getFilterUseCaseProvider = new GetFilterUseCaseProvider(filtersComponentDependenciesParam);
      this.useCaseProvider = new FilterUseCaseProvider(filtersComponentDependenciesParam);
      this.pageDelegateProvider = new FiltersPageDelegateProvider(filtersComponentDependenciesParam);
      this.storeProvider = new FilterStoreProvider(filtersComponentDependenciesParam);
      this.featureToggleProvider = new FeatureToggleProvider(filtersComponentDependenciesParam);
      // Wraps the module in a factory that calls provideFilterNavigator on each read and rejects a
      // null result.
      this.navigatorProvider = FiltersNavigatorFactory.create(merchantFilterModuleParam);
      this.presenterFactory = FiltersViewModelModuleV2.create(getFilterUseCaseProvider, useCaseProvider, pageDelegateProvider, storeProvider, featureToggleProvider, navigatorProvider);
      this.presenterProvider = FiltersViewModelFactoryV2_Impl.create(presenterFactory);
    }

    /**
     * This is the only entry point for injection; the fragment passed in is changed in place.
     */
    @Override
    public void injectFiltersFragmentV2(FiltersFragmentV2 instance) {
      injectFiltersFragmentV2Members(instance);
    }

    private FiltersFragmentV2 injectFiltersFragmentV2Members(FiltersFragmentV2 instance) {
      // Reads presenterProvider once per injection; whether the same FiltersViewModelProvider
      // comes back each time depends on FiltersViewModelFactoryV2_Impl.
      FiltersFragmentV2_MembersInjector.injectFactory(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts getFilterUseCase to a Provider; the other four nested classes follow the same
     * pattern, each with its own getter.
     */
    private static final class GetFilterUseCaseProvider implements Provider<CategoriesUseCase> {
      private final FiltersComponentDependencies filtersComponentDependencies;

      GetFilterUseCaseProvider(FiltersComponentDependencies filtersComponentDependenciesParam) {
        this.filtersComponentDependencies = filtersComponentDependenciesParam;
      }

      @Override
      public CategoriesUseCase get() {
        // checkNotNullFromComponent throws NullPointerException if the dependencies object returns
        // null, so a missing binding shows up when the provider is read.
        return Preconditions.checkNotNullFromComponent(filtersComponentDependencies.getFilterUseCase());
      }
    }

    private static final class FilterUseCaseProvider implements Provider<SaveCategoriesUseCase> {
      private final FiltersComponentDependencies filtersComponentDependencies;

      FilterUseCaseProvider(FiltersComponentDependencies filtersComponentDependenciesParam) {
        this.filtersComponentDependencies = filtersComponentDependenciesParam;
      }

      @Override
      public SaveCategoriesUseCase get() {
        // Backed by getFilterRepositoryUseCase, not by a getter named after SaveCategoriesUseCase.
        return Preconditions.checkNotNullFromComponent(filtersComponentDependencies.getFilterRepositoryUseCase());
      }
    }

    private static final class FiltersPageDelegateProvider implements Provider<FiltersPageDelegate> {
      private final FiltersComponentDependencies filtersComponentDependencies;

      FiltersPageDelegateProvider(FiltersComponentDependencies filtersComponentDependenciesParam) {
        this.filtersComponentDependencies = filtersComponentDependenciesParam;
      }

      @Override
      public FiltersPageDelegate get() {
        return Preconditions.checkNotNullFromComponent(filtersComponentDependencies.getFiltersPageDelegate());
      }
    }

    private static final class FilterStoreProvider implements Provider<UserStore> {
      private final FiltersComponentDependencies filtersComponentDependencies;

      FilterStoreProvider(FiltersComponentDependencies filtersComponentDependenciesParam) {
        this.filtersComponentDependencies = filtersComponentDependenciesParam;
      }

      @Override
      public UserStore get() {
        // Reads getStore again each time; any caching of the UserStore is up to the dependencies
        // object.
        return Preconditions.checkNotNullFromComponent(filtersComponentDependencies.getStore());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final FiltersComponentDependencies filtersComponentDependencies;

      FeatureToggleProvider(FiltersComponentDependencies filtersComponentDependenciesParam) {
        this.filtersComponentDependencies = filtersComponentDependenciesParam;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(filtersComponentDependencies.getFeatureToggles());
      }
    }
  }
}
