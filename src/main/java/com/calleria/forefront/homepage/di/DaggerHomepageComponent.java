/*
 * Builds the homepage dependency graph from a parent ForefrontDependencies and injects four
 * screens: a homepage fragment, a delivery-location dialog, a video-feed fragment and a super-app
 * navigation dialog. factory() returns a Factory whose create call null-checks the parent and
 * constructs HomepageComponentImpl, whose constructor runs initialize once to wire every Provider
 * field. Most providers are small adapters that call a getter on the parent on every get() and
 * throw if it returns null; only the dark-mode util and the navigator are memoized. The inject
 * methods then copy either those providers or values read straight from the parent into each
 * screen.
 */
package com.calleria.forefront.homepage.di;

import android.content.Context;

import com.calleria.DarkModeUtil;
import com.calleria.DarkModeUtilFactory;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.forefront.di.ForefrontDependencies;
import com.calleria.forefront.homepage.data.HomepageDataHolder;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase_Factory;
import com.calleria.forefront.homepage.presentation.HomepageAction;
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1;
import com.calleria.forefront.homepage.presentation.HomepageFragmentV1_MembersInjector;
import com.calleria.forefront.homepage.presentation.HomepageViewModel;
import com.calleria.forefront.homepage.presentation.HomepageViewModel_Factory;
import com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate;
import com.calleria.forefront.homepage.presentation.shortVideo.ShortVideoScreen;
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedFragment;
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedFragment_MembersInjector;
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedViewModelCreator;
import com.calleria.forefront.homepage.presentation.shortVideo.VideoFeedViewModelFactoryImpl;
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppNavigationDialog;
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppNavigationDialog_MembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogV1;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.merchant.domain.usecase.CartUseCaseFactory;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import app.address.data.AddressRepository;
import app.address.usecase.AddressUseCase;
import cart.CartController;
import data.merchant.CommerceRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;
import app.home.HomeDataSource;
import location.LocationRepository;
import app.merchant.repository.MerchantRepository2;

public final class DaggerHomepageComponent {
  /**
   * Not instantiable; components are obtained only through factory().
   */
  private DaggerHomepageComponent() {
  }

  /**
   * Returns a new stateless Factory on each call; each create on it yields an independent
   * component with its own providers and its own memoized navigator.
   */
  public static HomepageComponent.HomepageComponentFactory factory() {
    return new Factory();
  }

  private static final class Factory implements HomepageComponent.HomepageComponentFactory {
    @Override
    public HomepageComponent create(ForefrontDependencies appComponent) {
      // Throws NullPointerException here rather than later inside some provider's get(), where a
      // missing parent would surface far from its cause.
      Preconditions.checkNotNull(appComponent);
      // A fresh HomepageNavigationModule is made per component, so the navigator memoized in
      // initialize belongs to this component alone.
      return new DaggerHomepageComponent.HomepageComponentImpl(new HomepageNavigationModule(), appComponent);
    }
  }

  /**
   * Holds the wired provider graph; the provider fields are assigned only inside initialize and
   * nothing reassigns them afterwards.
   */
  private static final class HomepageComponentImpl implements HomepageComponent {
    /**
     * Lets the private injectors read values directly from the parent without going through a
     * provider field.
     */
    private final ForefrontDependencies appComponent;

    private final DaggerHomepageComponent.HomepageComponentImpl homepageComponentImpl = this;

    private Provider<Context> contextProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<CartOperations> cartItemsUseCaseProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> cartControllerProvider;

    private Provider<CommerceRepository> commerceRepositoryProvider;

    private Provider<HomeDataSource> homeDataSourceProvider;

    private Provider<HomepageDataHolder> homepageDataHolderProvider;

    private Provider<HomepageUseCase> homepageUseCaseProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private Provider<FeatureManager> toggleProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<UserStore> storeProvider;

    private Provider<MerchantRepository2> merchantRepositoryProvider;

    private Provider<CategoriesUseCase> provideCategoryUseCaseProvider;

    private Provider<AddressUseCase> addressUseCaseProvider;

    private Provider<GeofencingUseCase> geofencingUseCaseProvider;

    private Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

    private Provider<MerchantFavoriteUseCase> merchantFavoriteUseCaseProvider;

    private Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

    private Provider<FastFiltersCategoryPageDelegate> fastFiltersDelegateProvider;

    /**
     * Wrapped in SingleCheck, so after the first get() the same DarkModeUtil is returned.
     */
    private Provider<DarkModeUtil> bindDarkModeUtilProvider;

    /**
     * Wrapped in DoubleCheck, so every get() returns the same NavigationEvents for this component.
     */
    private Provider<NavigationEvents<HomepageAction>> provideNavigatorProvider;

    /**
     * Handed to HomepageFragmentV1 as the provider itself, so the fragment decides when and how
     * often get() is called.
     */
    private Provider<HomepageViewModel> homepageViewModelProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<LocationRepository> locationProvider;

    private Provider<DeliveryLocationUseCase> provideUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    /**
     * Handed to DeliveryLocationDialogV1 as the provider itself, like the homepage view-model
     * provider.
     */
    private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

    /**
     * Kept as a plain value because it is consumed once, when shortVideoScreenProvider is built.
     */
    private VideoFeedViewModelCreator videoFeedViewModelCreator;

    /**
     * Read through get() at injection time, so VideoFeedFragment receives a value rather than this
     * provider.
     */
    private Provider<ShortVideoScreen> shortVideoScreenProvider;

    /**
     * initialize reads the parameters, not the fields; the appComponent field is needed only later
     * by the inject methods.
     */
    private HomepageComponentImpl(HomepageNavigationModule homepageNavigationModuleParam,
        ForefrontDependencies appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(homepageNavigationModuleParam, appComponentParam);
    }

    // Builds the provider graph from the parent dependencies.
    private void initialize(final HomepageNavigationModule homepageNavigationModuleParam,
        final ForefrontDependencies appComponentParam) {
      // The adapters created here only store the parent; none calls a parent getter until its
      // get() runs, so building the graph cannot fail on a missing parent binding.
      this.cartUseCaseProvider = new CartUseCaseProvider(appComponentParam);
      this.cartItemsUseCaseProvider = new CartItemsUseCaseProvider(appComponentParam);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(appComponentParam);
      // FeatureUseCaseProvider supplies the CartController, read from getCartController().
      this.cartControllerProvider = new FeatureUseCaseProvider(appComponentParam);
      this.homepageDataHolderProvider = new HomepageDataHolderProvider(appComponentParam);
      this.merchantUseCaseProvider = new MerchantUseCaseProvider(appComponentParam);
      // MerchantProvider supplies the DeliveryFeeDialogBuilder, read from
      // getMerchantCartProvider().
      this.deliveryFeeDialogBuilderProvider = new MerchantProvider(appComponentParam);
      this.toggleProvider = new FeatureToggleProvider(appComponentParam);
      this.storeProvider = new StoreProvider(appComponentParam);
      this.analyticsProvider = new HomepageComponentImpl.AnalyticsProvider2(appComponentParam);
      // OrderUseCaseProvider supplies MerchantRepository2 from getMerchantRepository(); it must be
      // assigned before the next line, which consumes it.
      this.merchantRepositoryProvider = new OrderUseCaseProvider(appComponentParam);
      // The CategoriesUseCase binding is built from the merchant repository provider instead of
      // being read from the parent; the field is passed by value, so swapping these two lines
      // would hand the factory null.
      this.provideCategoryUseCaseProvider = CartUseCaseFactory.create(merchantRepositoryProvider);
      // SessionProvider supplies the AddressUseCase from getAddressUseCase().
      this.addressUseCaseProvider = new SessionProvider(appComponentParam);
      this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(appComponentParam);
      this.ramadanTimerUseCaseProvider = new RamadanTimerUseCaseProvider(appComponentParam);
      this.merchantFavoriteUseCaseProvider = new KmpMerchantUseCaseProvider(appComponentParam);
      this.merchantFavoritesRepositoryProvider = new FavoritesUseCaseProvider(appComponentParam);
      this.fastFiltersDelegateProvider = new FastFiltersDelegateProvider(appComponentParam);
      // Assigned before the dark-mode and delivery-location factories below, which both take it as
      // an input.
      this.contextProvider = new ContextProvider(appComponentParam);
      // SingleCheck memoizes without locking, so two threads making the first get() at once may
      // both run the DarkModeUtil factory; afterwards one stored value is reused.
      this.bindDarkModeUtilProvider = SingleCheck.provider(DarkModeUtilFactory.create(contextProvider, toggleProvider));
      // DoubleCheck locks around the first get(), so the module's provideNavigator() runs at most
      // once for this component.
      this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(homepageNavigationModuleParam));
      // All nineteen inputs are assigned above this line; the toggle, store, analytics, geofencing
      // and cart providers passed here are shared with the delivery-location and homepage use-case
      // bindings below.
      this.homepageViewModelProvider = HomepageViewModel_Factory.create(cartUseCaseProvider, cartItemsUseCaseProvider, cartPanelUseCaseProvider, cartControllerProvider, homepageDataHolderProvider, merchantUseCaseProvider, deliveryFeeDialogBuilderProvider, toggleProvider, storeProvider, analyticsProvider, provideCategoryUseCaseProvider, addressUseCaseProvider, geofencingUseCaseProvider, ramadanTimerUseCaseProvider, merchantFavoriteUseCaseProvider, merchantFavoritesRepositoryProvider, fastFiltersDelegateProvider, bindDarkModeUtilProvider, provideNavigatorProvider);
      // LocationProvider supplies the AddressRepository; the next line's LocationCoreProvider
      // supplies the LocationRepository from getLocationProvider2().
      this.addressRepositoryProvider = new LocationProvider(appComponentParam);
      this.locationProvider = new LocationCoreProvider(appComponentParam);
      // DeliveryLocationUseCase is composed here from four providers rather than read from the
      // parent, reusing the store and context adapters created above.
      this.provideUseCaseProvider = DeliveryLocationUseCaseFactory.create(addressRepositoryProvider, storeProvider, locationProvider, contextProvider);
      this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(appComponentParam);
      // The geofencing, analytics, store and cart inputs are unmemoized adapters, so each get() on
      // them calls the parent getter again instead of returning a cached object.
      this.deliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(provideUseCaseProvider, geofencingUseCaseProvider, analyticsProvider, storeProvider, networkStatusTrackerProvider, cartUseCaseProvider);
      this.homeDataSourceProvider = new HomeDataSourceProvider(appComponentParam);
      this.commerceRepositoryProvider = new CommerceRepositoryProvider(appComponentParam);
      // HomepageUseCase feeds only the video-feed chain below; the homepage view-model provider
      // above does not receive it.
      this.homepageUseCaseProvider = HomepageUseCase_Factory.create(homeDataSourceProvider, commerceRepositoryProvider, analyticsProvider, toggleProvider);
      // The creator takes the homepage use-case and analytics providers and is only used to build
      // the screen provider on the next line.
      this.videoFeedViewModelCreator = VideoFeedViewModelCreator.create(homepageUseCaseProvider, analyticsProvider);
      this.shortVideoScreenProvider = VideoFeedViewModelFactoryImpl.createProvider(videoFeedViewModelCreator);
    }

    @Override
    public void injectHomepageFragment(HomepageFragmentV1 homepageFragmentV1) {
      // Each public inject method hands the argument to a private injector that sets its fields in
      // place.
      injectHomepageFragmentV1(homepageFragmentV1);
    }

    @Override
    public void injectDeliveryLocationDialog(DeliveryLocationDialogV1 deliveryLocationDialogV1) {
      injectDeliveryLocationDialogV1(deliveryLocationDialogV1);
    }

    @Override
    public void injectVideoFeedFragment(VideoFeedFragment videoFeedFragment) {
      injectVideoFeedFragment2(videoFeedFragment);
    }

    @Override
    public void injectSuperAppNavigationDialog(SuperAppNavigationDialog navigationDialog) {
      injectSuperAppNavigationDialog2(navigationDialog);
    }

    private HomepageFragmentV1 injectHomepageFragmentV1(HomepageFragmentV1 instance) {
      // Fields are set in this fixed order; every parent value is null-checked, so a missing
      // binding throws partway and leaves the fragment partly injected.
      HomepageFragmentV1_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
      // The fragment receives the view-model provider itself, not a built view model.
      HomepageFragmentV1_MembersInjector.injectViewModelProvider(instance, homepageViewModelProvider);
      HomepageFragmentV1_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      // injectTheme is given the value of the parent's getMerchantPageEventSender().
      HomepageFragmentV1_MembersInjector.injectTheme(instance, Preconditions.checkNotNullFromComponent(appComponent.getMerchantPageEventSender()));
      HomepageFragmentV1_MembersInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      // injectRouter is given the value of the parent's getDeliveryServices().
      HomepageFragmentV1_MembersInjector.injectRouter(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeliveryServices()));
      HomepageFragmentV1_MembersInjector.injectMediaSourceFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getMediaSourceFactory()));
      return instance;
    }

    private DeliveryLocationDialogV1 injectDeliveryLocationDialogV1(
        DeliveryLocationDialogV1 instance) {
      DeliveryLocationDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appComponent.getStore()));
      DeliveryLocationDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      DeliveryLocationDialogMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      // Only this field comes from the graph; the three before it are read straight from the
      // parent.
      DeliveryLocationDialogMembersInjector.injectViewModelProvider(instance, deliveryLocationViewModelProvider);
      return instance;
    }

    private VideoFeedFragment injectVideoFeedFragment2(VideoFeedFragment instance) {
      VideoFeedFragment_MembersInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      VideoFeedFragment_MembersInjector.injectPlayer(instance, Preconditions.checkNotNullFromComponent(appComponent.getShortVideoCoordinator()));
      // Unlike the other screens, this fragment gets the result of get() at injection time, so the
      // value it holds is fixed when it is injected.
      VideoFeedFragment_MembersInjector.injectViewModelFactory(instance, shortVideoScreenProvider.get());
      return instance;
    }

    private SuperAppNavigationDialog injectSuperAppNavigationDialog2(
        SuperAppNavigationDialog instance) {
      // The navigator field is filled from the same getMerchantPageEventSender() getter that
      // HomepageFragmentV1 receives as its theme.
      SuperAppNavigationDialog_MembersInjector.injectNavigator(instance, Preconditions.checkNotNullFromComponent(appComponent.getMerchantPageEventSender()));
      SuperAppNavigationDialog_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAnalytics()));
      SuperAppNavigationDialog_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles()));
      return instance;
    }

    /**
     * Adapts the parent's getContext() into a Provider; like the other adapters below, it caches
     * nothing, so each get() calls the parent getter again.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final ForefrontDependencies appComponent;

      ContextProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        // checkNotNullFromComponent throws NullPointerException when the parent returns null, so a
        // null context fails at the first get() rather than inside DarkModeUtil or the
        // delivery-location use case.
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    /**
     * Reads getCartOrderUseCase() on each get(); both the homepage and delivery-location view
     * models take it.
     */
    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final ForefrontDependencies appComponent;

      CartUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCartOrderUseCase());
      }
    }

    /**
     * Reads getCartQueryUseCase() on each get(); only the homepage view model takes it.
     */
    private static final class CartItemsUseCaseProvider implements Provider<CartOperations> {
      private final ForefrontDependencies appComponent;

      CartItemsUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCartQueryUseCase());
      }
    }

    /**
     * Reads getCartPanelUseCase2() on each get(); only the homepage view model takes it.
     */
    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final ForefrontDependencies appComponent;

      CartPanelUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCartPanelUseCase2());
      }
    }

    /**
     * Reads getCartController() on each get(); only the homepage view model takes it.
     */
    private static final class FeatureUseCaseProvider implements Provider<CartController> {
      private final ForefrontDependencies appComponent;

      FeatureUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCartController());
      }
    }

    /**
     * Reads getCommerceRepository() on each get(); only HomepageUseCase takes it.
     */
    private static final class CommerceRepositoryProvider implements Provider<CommerceRepository> {
      private final ForefrontDependencies appComponent;

      CommerceRepositoryProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CommerceRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCommerceRepository());
      }
    }

    /**
     * Reads getHomeDataSource() on each get(); only HomepageUseCase takes it.
     */
    private static final class HomeDataSourceProvider implements Provider<HomeDataSource> {
      private final ForefrontDependencies appComponent;

      HomeDataSourceProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HomeDataSource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHomeDataSource());
      }
    }

    /**
     * Reads getHomepageDataHolder() on each get(); only the homepage view model takes it.
     */
    private static final class HomepageDataHolderProvider implements Provider<HomepageDataHolder> {
      private final ForefrontDependencies appComponent;

      HomepageDataHolderProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HomepageDataHolder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHomepageDataHolder());
      }
    }

    /**
     * Reads getMerchantUseCase2() on each get(); only the homepage view model takes it.
     */
    private static final class MerchantUseCaseProvider implements Provider<MerchantUseCase> {
      private final ForefrontDependencies appComponent;

      MerchantUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMerchantUseCase2());
      }
    }

    /**
     * Reads getMerchantCartProvider() on each get() and returns it as the DeliveryFeeDialogBuilder
     * for the homepage view model.
     */
    private static final class MerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final ForefrontDependencies appComponent;

      MerchantProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMerchantCartProvider());
      }
    }

    /**
     * Reads getFeatureToggles() on each get(); the homepage view model, DarkModeUtil and
     * HomepageUseCase take it, while the injectors read the same getter directly.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final ForefrontDependencies appComponent;

      FeatureToggleProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFeatureToggles());
      }
    }

    /**
     * Reads getStore() on each get(); the homepage view model, delivery-location use case and
     * delivery-location view model take it.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final ForefrontDependencies appComponent;

      StoreProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStore());
      }
    }

    /**
     * Reads getAnalytics() on each get(); it feeds the homepage and delivery-location view models,
     * HomepageUseCase and the video-feed creator.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final ForefrontDependencies appComponent;

      AnalyticsProvider2(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalytics());
      }
    }

    /**
     * Reads getMerchantRepository() on each get(); it is the only input of the CategoriesUseCase
     * binding.
     */
    private static final class OrderUseCaseProvider implements Provider<MerchantRepository2> {
      private final ForefrontDependencies appComponent;

      OrderUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MerchantRepository2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMerchantRepository());
      }
    }

    /**
     * Reads getAddressUseCase() on each get(); only the homepage view model takes it.
     */
    private static final class SessionProvider implements Provider<AddressUseCase> {
      private final ForefrontDependencies appComponent;

      SessionProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AddressUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressUseCase());
      }
    }

    /**
     * Reads getGeofencingUseCase() on each get(); both the homepage and delivery-location view
     * models take it.
     */
    private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
      private final ForefrontDependencies appComponent;

      GeofencingUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGeofencingUseCase());
      }
    }

    /**
     * Reads getRamadanTimerUseCase() on each get(); only the homepage view model takes it.
     */
    private static final class RamadanTimerUseCaseProvider implements Provider<RamadanTimerUseCase> {
      private final ForefrontDependencies appComponent;

      RamadanTimerUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RamadanTimerUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRamadanTimerUseCase());
      }
    }

    /**
     * Reads getMerchantFavoriteUseCase() on each get(); only the homepage view model takes it.
     */
    private static final class KmpMerchantUseCaseProvider implements Provider<MerchantFavoriteUseCase> {
      private final ForefrontDependencies appComponent;

      KmpMerchantUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MerchantFavoriteUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMerchantFavoriteUseCase());
      }
    }

    /**
     * Reads getFavoritesUseCase() on each get() and returns it as the MerchantFavoritesRepository
     * for the homepage view model.
     */
    private static final class FavoritesUseCaseProvider implements Provider<MerchantFavoritesRepository> {
      private final ForefrontDependencies appComponent;

      FavoritesUseCaseProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MerchantFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFavoritesUseCase());
      }
    }

    /**
     * Reads getFastFiltersDelegate() on each get(); only the homepage view model takes it.
     */
    private static final class FastFiltersDelegateProvider implements Provider<FastFiltersCategoryPageDelegate> {
      private final ForefrontDependencies appComponent;

      FastFiltersDelegateProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public FastFiltersCategoryPageDelegate get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getFastFiltersDelegate());
      }
    }

    /**
     * Reads getAddressRepository() on each get(); only the delivery-location use case takes it.
     */
    private static final class LocationProvider implements Provider<AddressRepository> {
      private final ForefrontDependencies appComponent;

      LocationProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAddressRepository());
      }
    }

    /**
     * Reads getLocationProvider2() on each get(); only the delivery-location use case takes it.
     */
    private static final class LocationCoreProvider implements Provider<LocationRepository> {
      private final ForefrontDependencies appComponent;

      LocationCoreProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocationProvider2());
      }
    }

    /**
     * Reads getNetworkStatusTracker() on each get(); only the delivery-location view model takes
     * it.
     */
    private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
      private final ForefrontDependencies appComponent;

      NetworkStatusTrackerProvider(ForefrontDependencies appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNetworkStatusTracker());
      }
    }
  }
}
