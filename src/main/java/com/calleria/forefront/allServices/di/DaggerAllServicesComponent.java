/*
 * Builds the dependency graph for AllServicesFragment from a single ForefrontDependencies
 * instance. factory() returns a factory whose create null-checks that instance and builds the
 * component. The component's constructor sets up two providers, which read a GetAllServicesUseCase
 * and a UserStore from the dependencies on demand, and a view model factory built over them.
 * inject(fragment) then writes that view model provider, plus analytics, the merchant page event
 * sender and feature toggles, into the fragment.
 */
package com.calleria.forefront.allServices.di;

import com.calleria.forefront.allServices.presentation.AllServicesFragment;
import com.calleria.forefront.allServices.presentation.AllServicesFragment_MembersInjector;
import com.calleria.forefront.allServices.presentation.AllServicesViewModel;
import com.calleria.forefront.allServices.presentation.AllServicesViewModel_Factory;
import com.calleria.forefront.di.ForefrontDependencies;
import com.calleria.store.UserStore;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import favorites.domain.GetAllServicesUseCase;

public final class DaggerAllServicesComponent {
  private DaggerAllServicesComponent() {
  }

  /**
   * Each call returns a new, stateless factory. The component itself is built only when create is
   * called.
   */
  public static AllServicesComponent.AllServicesComponentFactory factory() {
    return new AllServicesComponentFactoryImpl();
  }

  private static final class AllServicesComponentFactoryImpl implements AllServicesComponent.AllServicesComponentFactory {
    @Override
    public AllServicesComponent create(ForefrontDependencies forefrontDependencies) {
      // A null argument throws a NullPointerException here, so no component is ever built around
      // missing dependencies.
      Preconditions.checkNotNull(forefrontDependencies);
      return new AllServicesComponentImpl(forefrontDependencies);
    }
  }

  private static final class AllServicesComponentImpl implements AllServicesComponent {
    private Provider<GetAllServicesUseCase> serviceConfigProvider;

    private Provider<UserStore> storeProvider;

    private Provider<AllServicesViewModel> viewModelProvider;

    private final AllServicesComponentImpl componentImpl = this;

    /**
     * Kept so that inject can read analytics, the event sender and feature toggles directly on
     * each injection. The two providers hold their own reference to the same object.
     */
    private final ForefrontDependencies appComponent;

    private AllServicesComponentImpl(ForefrontDependencies forefrontDependencies) {
      this.appComponent = forefrontDependencies;
      initialize(forefrontDependencies);
    }

    /**
     * Order matters here: both dependency providers are assigned before the view model factory
     * that wraps them is created.
     */
    private void initialize(final ForefrontDependencies forefrontDependencies) {
      // getWalletUseCase2 is not read here. It is read each time this provider's get() runs.
      this.serviceConfigProvider = new ServiceConfigProvider(forefrontDependencies);
      this.storeProvider = new StoreProvider(forefrontDependencies);
      this.viewModelProvider = AllServicesViewModel_Factory.create(serviceConfigProvider, storeProvider);
    }

    @Override
    public void inject(AllServicesFragment allServicesFragment) {
      injectAllServicesFragment(allServicesFragment);
    }

    /**
     * Hands the fragment the view model provider itself, so view models are built lazily. The
     * other three values are fetched from appComponent now, once per inject call.
     */
    private AllServicesFragment injectAllServicesFragment(AllServicesFragment instance) {
      AllServicesFragment_MembersInjector.injectViewModelProvider(instance, viewModelProvider);
      // Preconditions.checkNotNullFromComponent guards each dependency, so a null from ForefrontDependencies fails here
      // and not later in the fragment.
      AllServicesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AllServicesFragment_MembersInjector.injectUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getMerchantPageEventSender()));
      AllServicesFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      return instance;
    }

    /**
     * Bridges ForefrontDependencies to the view model factory. Each get() reads getWalletUseCase2
     * again and throws if it returns null, so the use case is never cached here.
     */
    private static final class ServiceConfigProvider implements Provider<GetAllServicesUseCase> {
      private final ForefrontDependencies appComponent;

      ServiceConfigProvider(ForefrontDependencies forefrontDependencies) {
        this.appComponent = forefrontDependencies;
      }

      @Override
      public GetAllServicesUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getWalletUseCase2());
      }
    }

    /**
     * Same pattern for the UserStore: it is read on every get() and null-checked, with no caching.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final ForefrontDependencies appComponent;

      StoreProvider(ForefrontDependencies forefrontDependencies) {
        this.appComponent = forefrontDependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStore());
      }
    }
  }
}
