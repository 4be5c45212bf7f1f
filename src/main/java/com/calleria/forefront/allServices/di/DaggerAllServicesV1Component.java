/*
 * Builds the dependency graph for AllServicesFragmentV1, with the same shape as the non-V1
 * component but using a LegacyServicesConfig instead of a GetAllServicesUseCase. create
 * null-checks the ForefrontDependencies and builds the component. Its constructor prepares a
 * config provider, a UserStore provider and an AllServicesViewModelV1 factory over them. inject
 * writes the view model provider, analytics, feature toggles, the store and the merchant page
 * event sender into the fragment, reading each value from appComponent behind a null check.
 */
package com.calleria.forefront.allServices.di;

import com.calleria.forefront.allServices.presentation.AllServicesFragmentV1;
import com.calleria.forefront.allServices.presentation.AllServicesFragmentV1_MembersInjector;
import com.calleria.forefront.allServices.presentation.AllServicesViewModelV1;
import com.calleria.forefront.allServices.presentation.AllServicesViewModelV1_Factory;
import com.calleria.forefront.di.ForefrontDependencies;
import com.calleria.store.UserStore;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import superapp.service.LegacyServicesConfig;

public final class DaggerAllServicesV1Component {
  private DaggerAllServicesV1Component() {
  }

  /**
   * Returns a fresh factory on each call. The factory keeps no state, so any number of them can be
   * used.
   */
  public static AllServicesV1Component.AllServicesV1ComponentFactory factory() {
    return new AllServicesV1ComponentFactoryImpl();
  }

  private static final class AllServicesV1ComponentFactoryImpl implements AllServicesV1Component.AllServicesV1ComponentFactory {
    @Override
    public AllServicesV1Component create(ForefrontDependencies forefrontDependencies) {
      // A null argument throws a NullPointerException here, before the component or any provider
      // exists.
      Preconditions.checkNotNull(forefrontDependencies);
      return new AllServicesV1ComponentImpl(forefrontDependencies);
    }
  }

  private static final class AllServicesV1ComponentImpl implements AllServicesV1Component {
    private Provider<LegacyServicesConfig> v1ServiceProvider;

    private Provider<UserStore> storeProvider;

    private Provider<AllServicesViewModelV1> viewModelProvider;

    private final AllServicesV1ComponentImpl componentImpl = this;

    /**
     * The single source for every dependency. The providers and inject both read from it rather
     * than caching values.
     */
    private final ForefrontDependencies appComponent;

    private AllServicesV1ComponentImpl(ForefrontDependencies forefrontDependencies) {
      this.appComponent = forefrontDependencies;
      initialize(forefrontDependencies);
    }

    /**
     * Both providers must be assigned before AllServicesViewModelV1_Factory.create receives them,
     * because it is handed the field values as they stand at that moment.
     */
    private void initialize(final ForefrontDependencies forefrontDependencies) {
      this.v1ServiceProvider = new V1ServiceConfigProvider(forefrontDependencies);
      this.storeProvider = new StoreProvider(forefrontDependencies);
      this.viewModelProvider = AllServicesViewModelV1_Factory.create(v1ServiceProvider, storeProvider);
    }

    @Override
    public void inject(AllServicesFragmentV1 allServicesFragmentV1) {
      injectAllServicesV1Fragment(allServicesFragmentV1);
    }

    /**
     * The four calls after the view model provider each fetch their value now and throw on null
     * before the next call runs. For example, if getStore returns null, analytics and feature
     * toggles are already set but the store and event sender are not.
     */
    private AllServicesFragmentV1 injectAllServicesV1Fragment(AllServicesFragmentV1 instance) {
      AllServicesFragmentV1_MembersInjector.injectViewModelProvider(instance, viewModelProvider);
      AllServicesFragmentV1_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      AllServicesFragmentV1_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      // Unlike the non-V1 fragment, this one also receives the UserStore directly. That store is
      // fetched here, separately from the StoreProvider used by the view model.
      AllServicesFragmentV1_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
      AllServicesFragmentV1_MembersInjector.injectUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getMerchantPageEventSender()));
      return instance;
    }

    /**
     * Reads getLegacyServicesConfig anew on each get() and throws on null, so the config is looked
     * up every time the view model factory asks for one.
     */
    private static final class V1ServiceConfigProvider implements Provider<LegacyServicesConfig> {
      private final ForefrontDependencies appComponent;

      V1ServiceConfigProvider(ForefrontDependencies forefrontDependencies) {
        this.appComponent = forefrontDependencies;
      }

      @Override
      public LegacyServicesConfig get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLegacyServicesConfig());
      }
    }

    /**
     * Follows the same pattern as V1ServiceConfigProvider, but for the UserStore.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final ForefrontDependencies appComponent;

      StoreProvider(ForefrontDependencies forefrontDependencies) {
        this.appComponent = forefrontDependencies;
      }

      @Override
      public UserStore get() {
        // Null from getStore() fails here through Preconditions.checkNotNullFromComponent.
        return Preconditions.checkNotNullFromComponent(appComponent.getStore());
      }
    }
  }
}
