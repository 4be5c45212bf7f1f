/*
 * Implements ForefrontComponent by wiring Dagger providers over a single ForefrontDependencies
 * object. builder() returns a factory whose create checks the dependencies for null and builds
 * ForefrontComponentImpl. That constructor runs initialize, which chains per-type wrapper
 * providers into use case and view model factories. The three public inject methods then fill
 * fields of ForefrontActivity, ForefrontDeliveryLocationActivity and
 * ForefrontDeliveryLocationDialog through member injectors, reading some values directly from the
 * dependencies and the rest from the providers. Every value read from the dependencies passes
 * through checkNotNullFromComponent, so a null getter result fails with a NullPointerException.
 */
package com.calleria.forefront.di;

import app.address.data.AddressRepository;
import android.content.Context;
import appupdate.InAppUpdateFactory;
import appupdate.InAppUpdateModule;
import com.calleria.DarkModeUtil;
import com.calleria.DarkModeUtilFactory;
import com.calleria.forefront.ForefrontActivity;
import com.calleria.forefront.ForefrontActivityMembersInjector;
import com.calleria.forefront.ForefrontDeliveryLocationActivity;
import com.calleria.forefront.ForefrontDeliveryLocationDialog;
import com.calleria.forefront.ForefrontDeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.myapplication.InAppUpdateLauncher;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.location_check.BaseLocationCheckActivityMembersInjector;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.obnerel.albevo.location_check.LocationCheckViewModelFactory;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCaseFactory;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;
import app.inject.store.ServiceInjector;
import location.LocationRepository;

public final class DaggerForefrontComponent {
  /**
   * The private constructor means the class only serves as a holder for builder() and its nested
   * types.
   */
  private DaggerForefrontComponent() {
  }

  /**
   * Each call returns a new builder, and each create on it yields an independent component with
   * its own providers.
   */
  public static ForefrontComponent.Factory builder() {
    return new ForefrontComponentBuilder();
  }

  private static final class ForefrontComponentBuilder implements ForefrontComponent.Factory {
    @Override
    public ForefrontComponent create(
        ForefrontDependencies forefrontDependencies) {
      // Fails with a NullPointerException when no dependencies are given, before any provider is
      // built.
      Preconditions.checkNotNull(forefrontDependencies);
      // A fresh InAppUpdateFactory is made per component, so two components never share one.
      return new ForefrontComponentImpl(new InAppUpdateFactory(), forefrontDependencies);
    }
  }

  private static final class ForefrontComponentImpl implements ForefrontComponent {
    /**
     * This is the single source for every external value. The inject methods, the direct builders
     * and all wrapper providers read from it.
     */
    private final ForefrontDependencies forefrontDependencies;

    private final ForefrontComponentImpl componentImpl = this;

    /**
     * These provider fields are assigned once, in initialize. The wrapper providers read
     * forefrontDependencies only when get() is called, not when they are created.
     */
    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<UserStore> storeProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<CartRepository> cartCheckProvider;

    private Provider<LocationCheckViewModel> locationCheckViewModelProvider;

    private Provider<DarkModeUtil> darkModeUtilProvider;

    private Provider<GeofencingUseCase> geofencingProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<NetworkStatusTracker> networkStatusProvider;

    private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

    private ForefrontComponentImpl(InAppUpdateFactory inAppUpdateFactory,
        ForefrontDependencies forefrontDependenciesParam) {

      this.forefrontDependencies = forefrontDependenciesParam;
      // inAppUpdateLauncher() reads this field, so it must be set before any inject method runs.
      // initialize does not use it.
      this.inAppUpdateFactory = inAppUpdateFactory;

      // Builds every provider here, so the component is fully wired once the constructor returns
      // and the inject methods can call get() on them.
      initialize(inAppUpdateFactory,forefrontDependenciesParam);
    }

    /**
     * Builds a new DeliveryLocationUseCase on each call from four dependency getters, checked in
     * argument order: address repository, store, location provider, context. Java evaluates
     * arguments left to right, so the first null stops construction before the later getters are
     * read.
     */
    private DeliveryLocationUseCase deliveryLocationUseCase() {
      return new DeliveryLocationUseCase(Preconditions.checkNotNullFromComponent(forefrontDependencies.getAddressRepository()), Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()), Preconditions.checkNotNullFromComponent(forefrontDependencies.getLocationProvider2()), Preconditions.checkNotNullFromComponent(forefrontDependencies.getContext()));
    }

    /**
     * Set once in the constructor and only read by inAppUpdateLauncher().
     */
    private InAppUpdateFactory inAppUpdateFactory;

    private InAppUpdateLauncher inAppUpdateLauncher() {
      // Nothing is cached. Each call asks InAppUpdateModule for a launcher, passing this
      // component's factory and the feature toggles read at that moment.
      return InAppUpdateModule.provideInAppUpdateLauncher(inAppUpdateFactory, Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles()));
    }

    /**
     * Order matters because each create call receives the current value of the provider fields it
     * is given. A field must therefore be assigned before any later line passes it on. For
     * example, moving the cartUseCaseProvider line below the locationCheckUseCaseProvider line
     * would hand a null provider to LocationCheckUseCaseFactory.
     */
    private void initialize(final InAppUpdateFactory inAppUpdateFactoryParam,
        final ForefrontDependencies forefrontDependenciesParam) {
      // The first four wrappers feed DeliveryLocationUseCaseFactory in the same argument order
      // that deliveryLocationUseCase() uses for its direct build.
      this.addressRepositoryProvider = new SessionProvider(forefrontDependenciesParam);
      this.storeProvider = new StoreProvider(forefrontDependenciesParam);
      this.locationRepositoryProvider = new LocationProvider(forefrontDependenciesParam);
      this.contextProvider = new ContextProvider(forefrontDependenciesParam);
      this.deliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(addressRepositoryProvider, storeProvider, locationRepositoryProvider, contextProvider);
      this.cartUseCaseProvider = new CartUseCaseProvider(forefrontDependenciesParam);
      // Reuses storeProvider and locationRepositoryProvider, so location checks and delivery
      // location use cases read the same dependency getters.
      this.locationCheckUseCaseProvider = LocationCheckUseCaseFactory.create(storeProvider, locationRepositoryProvider, cartUseCaseProvider);
      this.featureToggleProvider = new FeatureToggleProvider(forefrontDependenciesParam);
      this.cartCheckProvider = new CartCheckProvider(forefrontDependenciesParam);
      // The location check view model factory takes six providers, including
      // deliveryLocationUseCaseProvider and locationCheckUseCaseProvider built above.
      this.locationCheckViewModelProvider = LocationCheckViewModelFactory.create(deliveryLocationUseCaseProvider, locationCheckUseCaseProvider, storeProvider, featureToggleProvider, cartUseCaseProvider, cartCheckProvider);
      // Wrapped by SingleCheck.provider, unlike the other providers; DarkModeUtil is built from the context and
      // feature toggles.
      this.darkModeUtilProvider = dagger.internal.SingleCheck.provider(DarkModeUtilFactory.create(contextProvider, featureToggleProvider));
      // The geofencing, analytics and network status wrappers are consumed only by the delivery
      // location view model factory below.
      this.geofencingProvider = new GeofencingProvider(forefrontDependenciesParam);
      this.analyticsProvider = new AnalyticsProvider2(forefrontDependenciesParam);
      this.networkStatusProvider = new NetworkStatusProvider(forefrontDependenciesParam);
      // This provider is not used inside the component itself; it is handed whole to the delivery
      // location dialog during injection.
      this.deliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(deliveryLocationUseCaseProvider, geofencingProvider, analyticsProvider, storeProvider, networkStatusProvider, cartUseCaseProvider);
    }

    /**
     * Each public inject method forwards to a private helper that returns the instance, and the
     * returned value is dropped here.
     */
    @Override
    public void injectDeliveryLocationActivity(ForefrontDeliveryLocationActivity activity) {
      injectDeliveryLocationActivity2(activity);
    }

    @Override
    public void injectForefrontActivity(ForefrontActivity activity) {
      injectForefrontActivity2(activity);
    }

    @Override
    public void injectDeliveryLocationDialog(ForefrontDeliveryLocationDialog dialog) {
      injectDeliveryLocationDialog2(dialog);
    }

    /**
     * Fields of the base location-check activity are set first, then ForefrontActivity's own. The
     * store and feature toggles are read once per setter, so each field gets its own getter call
     * and null check.
     */
    private ForefrontActivity injectForefrontActivity2(ForefrontActivity instance) {
      // Gets a newly built use case from deliveryLocationUseCase() rather than one from
      // deliveryLocationUseCaseProvider.
      BaseLocationCheckActivityMembersInjector.injectDeliveryLocationUseCase(instance, deliveryLocationUseCase());
      BaseLocationCheckActivityMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()));
      BaseLocationCheckActivityMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles()));
      // Passes the provider itself rather than a built LocationCheckViewModel.
      BaseLocationCheckActivityMembersInjector.injectViewModelFactory(instance, locationCheckViewModelProvider);
      ForefrontActivityMembersInjector.injectAppStore(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()));
      // Each injected activity gets a launcher from its own provideInAppUpdateLauncher call.
      ForefrontActivityMembersInjector.injectInAppUpdateLauncher(instance, inAppUpdateLauncher());
      ForefrontActivityMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles()));
      ForefrontActivityMembersInjector.injectGooglePayClient(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getGooglePayClient()));
      ForefrontActivityMembersInjector.injectDeeplinkRouter(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getDeeplinkRouter()));
      ForefrontActivityMembersInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getCartFlagUpdater()));
      ForefrontActivityMembersInjector.injectMerchantPageEventSender(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getMerchantPageEventSender()));
      ForefrontActivityMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getAnalytics()));
      // This is the only injection that goes through the memoized provider. Repeated injections
      // from one component therefore receive the DarkModeUtil built on the first get().
      ForefrontActivityMembersInjector.injectDarkModeUtil(instance, darkModeUtilProvider.get());
      return instance;
    }

    /**
     * Sets only the feature toggles and store, through ServiceInjector rather than a members
     * injector.
     */
    private ForefrontDeliveryLocationActivity injectDeliveryLocationActivity2(
        ForefrontDeliveryLocationActivity instance) {
      ServiceInjector.setFeatureToggle(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles()));
      ServiceInjector.setStore(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()));
      return instance;
    }

    /**
     * DeliveryLocationDialogMembersInjector fills the base dialog fields first.
     * ForefrontDeliveryLocationDialogMembersInjector then adds the app store from a separate
     * getStore() call.
     */
    private ForefrontDeliveryLocationDialog injectDeliveryLocationDialog2(
        ForefrontDeliveryLocationDialog instance) {
      DeliveryLocationDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()));
      DeliveryLocationDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getAnalytics()));
      DeliveryLocationDialogMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles()));
      DeliveryLocationDialogMembersInjector.injectViewModelProvider(instance, deliveryLocationViewModelProvider);
      ForefrontDeliveryLocationDialogMembersInjector.injectAppStore(instance, Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore()));
      return instance;
    }

    /**
     * Each nested wrapper keeps the dependencies, and on get() it calls one getter and checks the
     * result for null. A null therefore surfaces when a factory first asks for the value, not when
     * the component is built.
     */
    private static final class SessionProvider implements Provider<AddressRepository> {
      private final ForefrontDependencies forefrontDependencies;

      SessionProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getAddressRepository());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final ForefrontDependencies forefrontDependencies;

      StoreProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getStore());
      }
    }

    /**
     * Adapts getLocationProvider2 to a Provider of LocationRepository.
     */
    private static final class LocationProvider implements Provider<LocationRepository> {
      private final ForefrontDependencies forefrontDependencies;

      LocationProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getLocationProvider2());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ForefrontDependencies forefrontDependencies;

      ContextProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getContext());
      }
    }

    /**
     * Reads getCartOrderUseCase. It feeds the location check use case, the location check view
     * model and the delivery location view model factories.
     */
    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final ForefrontDependencies forefrontDependencies;

      CartUseCaseProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getCartOrderUseCase());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final ForefrontDependencies forefrontDependencies;

      FeatureToggleProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getFeatureToggles());
      }
    }

    /**
     * Reads getCartSyncUseCase and is used only by the location check view model factory.
     */
    private static final class CartCheckProvider implements Provider<CartRepository> {
      private final ForefrontDependencies forefrontDependencies;

      CartCheckProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public CartRepository get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getCartSyncUseCase());
      }
    }

    /**
     * Reads getGeofencingUseCase for the delivery location view model factory.
     */
    private static final class GeofencingProvider implements Provider<GeofencingUseCase> {
      private final ForefrontDependencies forefrontDependencies;

      GeofencingProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getGeofencingUseCase());
      }
    }

    /**
     * Reads getAnalytics, the same getter the inject methods call directly when they set analytics
     * fields.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final ForefrontDependencies forefrontDependencies;

      AnalyticsProvider2(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getAnalytics());
      }
    }

    /**
     * Reads getNetworkStatusTracker and is used only by the delivery location view model factory.
     */
    private static final class NetworkStatusProvider implements Provider<NetworkStatusTracker> {
      private final ForefrontDependencies forefrontDependencies;

      NetworkStatusProvider(ForefrontDependencies forefrontDependencies) {
        this.forefrontDependencies = forefrontDependencies;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(forefrontDependencies.getNetworkStatusTracker());
      }
    }
  }
}
