/*
 * Builds the splash screen's dependency graph from one SplashScreenDependencies object. factory()
 * hands out a Builder whose create rejects a null argument and constructs SplashComponentImpl,
 * which wires all providers in initialize during construction. Small nested providers each forward
 * to a single getter on SplashScreenDependencies and null-check the result on every get. Dagger
 * factories combine these into SplashViewModel and LanguageViewModel providers. The two inject
 * overrides then fill SplashFragment and SelectLanguageDialog: they read some values directly from
 * the dependencies and hand over view model providers for the rest.
 */
package com.calleria.albevo.presentation.splash.di;

import android.content.Context;

import app.address.data.AddressRepository;

import com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase;
import com.calleria.forefront.account.presentation.language.LanguageViewModel;
import com.calleria.forefront.account.presentation.language.LanguageViewModelFactory;
import com.calleria.forefront.homepage.data.HomepageDataHolder;
import com.calleria.albevo.AppInitializer;
import com.calleria.albevo.presentation.selectLanguage.SelectLanguageDialog;
import com.calleria.albevo.presentation.selectLanguage.SelectLanguageDialogMembersInjector;
import com.calleria.albevo.presentation.splash.presentation.SplashFragment;
import com.calleria.albevo.presentation.splash.presentation.SplashFragment_MembersInjector;
import com.calleria.albevo.presentation.splash.presentation.SplashViewModel;
import com.calleria.albevo.presentation.splash.presentation.SplashViewModel_Factory;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCaseFactory;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;

import location.LocationRepository;

/**
 * Not instantiable; the private constructor leaves factory() as the only way in.
 */
public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
  }

  /**
   * Returns a new Builder on each call; the Builder has no fields, so instances are
   * interchangeable.
   */
  public static SplashComponent.Factory factory() {
    return new Builder();
  }

  /**
   * A SplashScreenDependencies argument goes through Preconditions.checkNotNull before a component is built.
   */
  private static final class Builder implements SplashComponent.Factory {
    @Override
    public SplashComponent create(SplashScreenDependencies splashScreenDependencies) {
      // Fails fast with a NullPointerException here instead of on the first provider get deep
      // inside injection.
      Preconditions.checkNotNull(splashScreenDependencies);
      return new SplashComponentImpl(splashScreenDependencies);
    }
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl component = this;

    /**
     * Kept after construction because the inject methods call getters on it directly instead of
     * going through the providers.
     */
    private final SplashScreenDependencies splashScreenDependencies;

    private Provider<AppInitializer> appInitializerProvider;

    private Provider<UserStore> storeProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<HomepageDataHolder> homepageDataHolderProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

    private Provider<CartFlagUpdater> cartFlagUpdaterProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider;

    private Provider<GridCategoryUseCase> gridCategoryUseCaseProvider;

    private Provider<GeofencingUseCase> geofencingUseCaseProvider;

    private Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<UpdateStringUseCase> updateStringUseCaseProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    /**
     * Stores the dependencies and wires every provider before the constructor returns, so inject
     * can never see an unassigned provider field.
     */
    private SplashComponentImpl(SplashScreenDependencies splashScreenDependenciesParam) {
      this.splashScreenDependencies = splashScreenDependenciesParam;
      initialize(splashScreenDependenciesParam);
    }

    /**
     * Statement order matters: each factory create call captures the provider fields as they are
     * at that moment, so each factory line must follow the assignments of the providers it takes.
     * Moving the DeliveryLocationUseCaseFactory call above the addressRepositoryProvider
     * assignment, for example, would pass it null instead of the address provider.
     */
    private void initialize(final SplashScreenDependencies splashScreenDependenciesParam) {
      this.appInitializerProvider = new AppInitializerProvider(splashScreenDependenciesParam);
      this.storeProvider = new StoreProvider(splashScreenDependenciesParam);
      this.featureToggleProvider = new FeatureToggleProvider(splashScreenDependenciesParam);
      this.homepageDataHolderProvider = new HomepageDataHolderProvider(splashScreenDependenciesParam);
      this.locationRepositoryProvider = new LocationProvider(splashScreenDependenciesParam);
      // ThirdPartyProvider is the forwarder for getAddressRepository, so this is the
      // AddressRepository source despite the class name.
      this.addressRepositoryProvider = new ThirdPartyProvider(splashScreenDependenciesParam);
      this.contextProvider = new ContextProvider(splashScreenDependenciesParam);
      // Arguments go in the order address, store, location, context, all assigned on the lines
      // above.
      this.deliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(addressRepositoryProvider, storeProvider, locationRepositoryProvider, contextProvider);
      this.cartUseCaseProvider = new CartDomainUseCaseProvider(splashScreenDependenciesParam);
      // Depends on cartUseCaseProvider, so it has to come after the CartDomainUseCaseProvider
      // assignment.
      this.locationCheckUseCaseProvider = LocationCheckUseCaseFactory.create(storeProvider, locationRepositoryProvider, cartUseCaseProvider);
      // The names cross here: CartUseCaseProvider forwards getCartUseCase4 and yields a
      // CartFlagUpdater, while CartDomainUseCaseProvider above yields the CartUseCase from
      // getCartOrderUseCase.
      this.cartFlagUpdaterProvider = new CartUseCaseProvider(splashScreenDependenciesParam);
      this.kmmUseCaseProviderProvider = new KmmUseCaseProviderProvider(splashScreenDependenciesParam);
      // Goes through NfvCategoryPageUseCaseFactory, whose get asks the module for a
      // GridCategoryUseCase built from the KMM use case provider.
      this.gridCategoryUseCaseProvider = NfvCategoryPageUseCaseFactory.create(kmmUseCaseProviderProvider);
      this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(splashScreenDependenciesParam);
      this.ramadanTimerUseCaseProvider = new RamadanTimerUseCaseProvider(splashScreenDependenciesParam);
      // Twelve providers feed the splash view model. storeProvider, locationRepositoryProvider and
      // cartUseCaseProvider are the same instances passed to the delivery and location check
      // factories, but none of the forwarding providers caches, so each get still reads the
      // dependencies again.
      this.splashViewModelProvider = SplashViewModel_Factory.create(appInitializerProvider, storeProvider, featureToggleProvider, homepageDataHolderProvider, locationRepositoryProvider, deliveryLocationUseCaseProvider, locationCheckUseCaseProvider, cartUseCaseProvider, cartFlagUpdaterProvider, gridCategoryUseCaseProvider, geofencingUseCaseProvider, ramadanTimerUseCaseProvider);
      this.updateStringUseCaseProvider = new ProfileUseCaseProvider(splashScreenDependenciesParam);
      // Reuses the store and Ramadan timer providers already built for the splash view model; the
      // update string source comes from getAccountProfileUseCase via ProfileUseCaseProvider.
      this.languageViewModelProvider = LanguageViewModelFactory.create(updateStringUseCaseProvider, storeProvider, ramadanTimerUseCaseProvider);
    }

    @Override
    public void inject(SplashFragment fragment) {
      // Delegates and drops the returned instance, which is the same fragment passed in.
      injectSplashFragment(fragment);
    }

    @Override
    public void inject(SelectLanguageDialog dialog) {
      injectSelectLanguageDialog(dialog);
    }

    /**
     * Each call to inject reads the dependencies again. Each getter result goes through
     * Preconditions.checkNotNullFromComponent before it is assigned.
     */
    private SplashFragment injectSplashFragment(SplashFragment instance) {
      SplashFragment_MembersInjector.injectClient(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getDeeplinkRouter()));
      SplashFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getStore()));
      // The value read by getCartOrderUseCase is the same CartUseCase that
      // CartDomainUseCaseProvider supplies, and it goes into the fragment's cart use case.
      SplashFragment_MembersInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getCartOrderUseCase()));
      SplashFragment_MembersInjector.injectHomepageDataHolder(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getHomepageDataHolder()));
      // Unlike the lines around it, this passes the provider, so no SplashViewModel is built
      // during injection.
      SplashFragment_MembersInjector.injectViewModel(instance, splashViewModelProvider);
      SplashFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getFeatureToggles()));
      return instance;
    }

    private SelectLanguageDialog injectSelectLanguageDialog(SelectLanguageDialog instance) {
      // Reads getStore again rather than using storeProvider, with the same null check either way.
      SelectLanguageDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getStore()));
      // Analytics has no forwarding provider in this component and is read straight from the
      // dependencies on each inject.
      SelectLanguageDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(splashScreenDependencies.getAnalytics()));
      // The dialog gets the LanguageViewModelFactory provider from initialize, so its view model
      // is built only on demand.
      SelectLanguageDialogMembersInjector.injectViewModelProvider(instance, languageViewModelProvider);
      return instance;
    }

    /**
     * Forwards to getAppInitializer. Every nested provider below follows this shape: it holds the
     * dependencies object and reads one getter per get with no caching.
     */
    private static final class AppInitializerProvider implements Provider<AppInitializer> {
      private final SplashScreenDependencies splashScreenDependencies;

      AppInitializerProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public AppInitializer get() {
        // A null from the getter makes this throw a NullPointerException when get runs, not when
        // the component is built.
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getAppInitializer());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final SplashScreenDependencies splashScreenDependencies;

      StoreProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getStore());
      }
    }

    /**
     * Supplies FeatureManager from getFeatureToggles; the fragment's injectFeatureToggle reads the
     * same getter directly.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final SplashScreenDependencies splashScreenDependencies;

      FeatureToggleProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getFeatureToggles());
      }
    }

    /**
     * The fragment also reads getHomepageDataHolder directly, so the holder reaches both the view
     * model and the fragment through separate calls.
     */
    private static final class HomepageDataHolderProvider implements Provider<HomepageDataHolder> {
      private final SplashScreenDependencies splashScreenDependencies;

      HomepageDataHolderProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public HomepageDataHolder get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getHomepageDataHolder());
      }
    }

    /**
     * Named LocationProvider but supplies the LocationRepository from getLocationProvider2.
     */
    private static final class LocationProvider implements Provider<LocationRepository> {
      private final SplashScreenDependencies splashScreenDependencies;

      LocationProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getLocationProvider2());
      }
    }

    /**
     * Supplies the AddressRepository from getAddressRepository.
     */
    private static final class ThirdPartyProvider implements Provider<AddressRepository> {
      private final SplashScreenDependencies splashScreenDependencies;

      ThirdPartyProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getAddressRepository());
      }
    }

    /**
     * Supplies the Android Context; only the delivery location factory takes it here.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final SplashScreenDependencies splashScreenDependencies;

      ContextProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getContext());
      }
    }

    /**
     * Feeds CartUseCase to the location check factory and the splash view model.
     */
    private static final class CartDomainUseCaseProvider implements Provider<CartUseCase> {
      private final SplashScreenDependencies splashScreenDependencies;

      CartDomainUseCaseProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getCartOrderUseCase());
      }
    }

    /**
     * Supplies a CartFlagUpdater, not a CartUseCase, from getCartUseCase4.
     */
    private static final class CartUseCaseProvider implements Provider<CartFlagUpdater> {
      private final SplashScreenDependencies splashScreenDependencies;

      CartUseCaseProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public CartFlagUpdater get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getCartUseCase4());
      }
    }

    /**
     * Supplies the KMM use case provider that NfvCategoryPageUseCaseFactory turns into a
     * GridCategoryUseCase.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final SplashScreenDependencies splashScreenDependencies;

      KmmUseCaseProviderProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getKmmUseCaseProvider());
      }
    }

    /**
     * Used only by the splash view model factory.
     */
    private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
      private final SplashScreenDependencies splashScreenDependencies;

      GeofencingUseCaseProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getGeofencingUseCase());
      }
    }

    /**
     * Shared by the splash and language view model factories; each get reads
     * getRamadanTimerUseCase again.
     */
    private static final class RamadanTimerUseCaseProvider implements Provider<RamadanTimerUseCase> {
      private final SplashScreenDependencies splashScreenDependencies;

      RamadanTimerUseCaseProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public RamadanTimerUseCase get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getRamadanTimerUseCase());
      }
    }

    /**
     * Supplies UpdateStringUseCase from getAccountProfileUseCase for the language view model.
     */
    private static final class ProfileUseCaseProvider implements Provider<UpdateStringUseCase> {
      private final SplashScreenDependencies splashScreenDependencies;

      ProfileUseCaseProvider(SplashScreenDependencies splashScreenDependencies) {
        this.splashScreenDependencies = splashScreenDependencies;
      }

      @Override
      public UpdateStringUseCase get() {
        return Preconditions.checkNotNullFromComponent(splashScreenDependencies.getAccountProfileUseCase());
      }
    }
  }
}
