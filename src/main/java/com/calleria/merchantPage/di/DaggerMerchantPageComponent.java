/*
 * Builds the loading page component. builder() returns a factory whose create takes
 * LoadingPageDependencies and constructs the component with a fresh LoadingPageNavigationModule.
 * The component wires its providers once in initialize, from dependencies to use cases to
 * navigator to the view model provider. inject then hands that view model provider to a
 * LoadingPageFragment. The dependency getters are read on each provider get(), while the navigator
 * is cached for the component's life.
 */
package com.calleria.merchantPage.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory;
import com.calleria.merchantPage.presentation.loading.LoadingPageFragment;
import com.calleria.merchantPage.presentation.loading.LoadingPageFragmentInjector;
import com.calleria.merchantPage.presentation.loading.LoadingPageNavigation;
import com.calleria.merchantPage.presentation.loading.LoadingPageViewModel;
import com.calleria.merchantPage.presentation.loading.LoadingPageViewModelFactory;
import com.calleria.utils.navigation.NavigationEvents;

import strings.StringProvider;
import app.AppUseCase;

public final class DaggerMerchantPageComponent {
  /**
   * Private constructor; the class serves only as the entry point for builder().
   */
  private DaggerMerchantPageComponent() {
  }

  public static LoadingPageComponent.Factory builder() {
    return new DaggerMerchantPageComponent.DaggerMerchantPageComponentBuilder();
  }

  private static final class DaggerMerchantPageComponentBuilder implements LoadingPageComponent.Factory {
    @Override
    public LoadingPageComponent create(LoadingPageDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException before any provider is
      // wired.
      dagger.internal.Preconditions.checkNotNull(dependencies);
      // Each create call makes a new component with its own navigation module and its own cached
      // navigator provider.
      return new MerchantPageComponentImpl(new LoadingPageNavigationModule(), dependencies);
    }
  }

  private static final class MerchantPageComponentImpl implements LoadingPageComponent {
    private final MerchantPageComponentImpl component = this;

    /**
     * Assigned only in initialize, after its three inputs exist; until then it is null.
     */
    private dagger.internal.Provider<LoadingPageViewModel> viewModelProvider;

    private MerchantPageComponentImpl(LoadingPageNavigationModule loadingPageNavigationModule,
        LoadingPageDependencies loadingPageDependencies) {
      initialize(loadingPageNavigationModule, loadingPageDependencies);
    }

    private dagger.internal.Provider<AppUseCase> storeProvider;

    private dagger.internal.Provider<MerchantUseCase> merchantUseCaseProvider;

    private dagger.internal.Provider<StringProvider> kmmDependencyProvider;

    private dagger.internal.Provider<NavigationEvents<LoadingPageNavigation>> navigatorProvider;

    private void initialize(final LoadingPageNavigationModule loadingPageNavigationModule,
        final LoadingPageDependencies loadingPageDependencies) {
      // Order matters. Each factory below receives the field values as they stand when it runs, so
      // storeProvider must be set before MerchantUseCaseFactory.create, and all three inputs
      // before LoadingPageViewModelFactory.create, or null would be passed in.
      this.storeProvider = new StoreProvider(loadingPageDependencies);
      this.merchantUseCaseProvider = MerchantUseCaseFactory.create(storeProvider);
      this.kmmDependencyProvider = new KmmDependencyProvider(loadingPageDependencies);
      // Wrapped by DoubleCheck.c so one navigator instance is kept for this component and shared by every
      // view model it creates.
      this.navigatorProvider = dagger.internal.DoubleCheck.provider(LoadingPageNavigatorFactory.create(loadingPageNavigationModule));
      this.viewModelProvider = LoadingPageViewModelFactory.create(merchantUseCaseProvider, kmmDependencyProvider, navigatorProvider);
    }

    @Override
    public void inject(LoadingPageFragment fragment) {
      injectFragment(fragment);
    }

    private LoadingPageFragment injectFragment(LoadingPageFragment instance) {
      // Passes the provider itself rather than a built view model.
      LoadingPageFragmentInjector.injectViewModel(instance, viewModelProvider);
      return instance;
    }

    /**
     * Reads the app use case from dependencies on every get(); a null return is rejected by Preconditions.d.
     */
    private static final class StoreProvider implements dagger.internal.Provider<AppUseCase> {
      private final LoadingPageDependencies loadingPageDependencies;

      StoreProvider(LoadingPageDependencies loadingPageDependencies) {
        this.loadingPageDependencies = loadingPageDependencies;
      }

      @Override
      public AppUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(loadingPageDependencies.getAppUseCase());
      }
    }

    /**
     * Like StoreProvider, it reads the string provider from dependencies on every get() and throws
     * if the getter returns null.
     */
    private static final class KmmDependencyProvider implements dagger.internal.Provider<StringProvider> {
      private final LoadingPageDependencies loadingPageDependencies;

      KmmDependencyProvider(LoadingPageDependencies loadingPageDependencies) {
        this.loadingPageDependencies = loadingPageDependencies;
      }

      @Override
      public StringProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(loadingPageDependencies.getStringProvider());
      }
    }
  }
}
