/*
 * Wires the valvabex screens' object graph: factory().create takes a ValvabexScreenDependencies
 * holder, rejects null, and builds a ValvabexComponentImpl with a new UseCaseModule. The
 * constructor runs initialize once, which assigns every Provider field in dependency order;
 * module-built use cases, navigators and block helpers are wrapped in DoubleCheck so each is
 * created once per component, while holder-backed providers call the holder again on every get().
 * The inject methods then push those objects or providers into the activity and fragments, and
 * each value taken from the holder or module is null-checked, throwing NullPointerException when
 * missing.
 */
package com.obnerel.albevo.valvabex.di;

import android.content.Context;

import app.address.data.AddressRepository;
import app.address.usecase.AddressUseCase;
import app.valvabex.changes.ValvabexChangesMapper;
import app.valvabex.checkout.ValvabexCheckoutApi;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase;
import com.obnerel.albevo.valvabex.ValvabexActivity;
import com.obnerel.albevo.valvabex.data.mapper.ValvabexPaymentTypeMapper;
import com.obnerel.albevo.valvabex.data.mapper.ValvabexPaymentTypeMapperFactory;
import com.obnerel.albevo.valvabex.presentation.BlocksFactory;
import com.obnerel.albevo.valvabex.presentation.CartItemQuantityBalancer;
import com.obnerel.albevo.valvabex.presentation.ValvabexBlockEditor;
import com.obnerel.albevo.valvabex.presentation.ValvabexBlocksController;
import com.obnerel.albevo.valvabex.presentation.ValvabexBlocksControllerFactory;
import com.obnerel.albevo.valvabex.presentation.ValvabexFragment;
import com.obnerel.albevo.valvabex.presentation.ValvabexFragmentInjector;
import com.obnerel.albevo.valvabex.presentation.ValvabexNavigation;
import com.obnerel.albevo.valvabex.presentation.ValvabexView;
import com.obnerel.albevo.valvabex.presentation.ValvabexViewModelFactory;
import com.obnerel.albevo.valvabex.presentation.ValvabexViewModelFactoryImpl;
import com.obnerel.albevo.valvabex.presentation.PresenterFactory;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutChanges;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexContract;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexFragment;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexFragmentInjector;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexViewModelCreator;
import com.obnerel.albevo.valvabex.presentation.checkout.CheckoutValvabexViewModelFactoryImpl;
import com.obnerel.albevo.valvabex.presentation.selectDeliveryLocation.CalraRaLocationCheckoutV1Fragment;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexFragment;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexFragmentInjector;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexHost;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexViewModelCreator;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherInfoValvabexViewModelFactoryImpl;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherValvabexFragment;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherValvabexFragmentInjector;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherValvabexViewModel;
import com.obnerel.albevo.valvabex.presentation.voucher.VoucherValvabexViewModelProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deliveryfee2.DeliveryFeeScreenMapper;
import app.delivery.mapper.DeliveryFeeMapper;
import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;
import app.res.GooglePayInjector;
import location.LocationRepository;
import app.profile2.ProfileLoader;
import voucher2.VoucherFlowUseCase;

/**
 * Entry point for the valvabex dependency graph. Use builder() to get a factory, then create()
 * with the screen dependencies.
 */
public final class DaggerValvabexComponent {
  /**
   * No instances; it is reached only through factory().
   */
  private DaggerValvabexComponent() {
  }

  /**
   * Each call returns a new stateless Factory, and each create() on it builds an independent
   * component with its own DoubleCheck caches.
   */
  public static ValvabexComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ValvabexComponent.Factory {
    @Override
    public ValvabexComponent create(ValvabexScreenDependencies valvabexAppComponent) {
      // Fails with NullPointerException before any provider can capture a null holder.
      Preconditions.checkNotNull(valvabexAppComponent);
      // A new UseCaseModule is made for every component, so no module instance is reused across
      // create() calls.
      return new ValvabexComponentImpl(new UseCaseModule(), valvabexAppComponent);
    }
  }

  /**
   * All provider fields are assigned in initialize during construction, so every inject method can
   * run as soon as the constructor returns.
   */
  private static final class ValvabexComponentImpl implements ValvabexComponent {
    /**
     * Read by the inject methods, which take store, analytics, feature toggles, merchant UI and
     * the Google Pay client straight from the holder instead of through the provider fields.
     */
    private final ValvabexScreenDependencies valvabexAppComponent;

    private final ValvabexComponentImpl valvabexComponentImpl = this;

    /**
     * Captured by all five module factories that need the KMM provider, so it has to be assigned
     * before any of them.
     */
    private Provider<KMMUseCaseProvider> kMMUseCaseProviderProvider;

    /**
     * Cached MutableValvabexUseCase passed both to the main view-model factory and to the checkout
     * creator, so both screens get the same instance within one component.
     */
    private Provider<MutableValvabexUseCase> provideValvabexUseCaseProvider;

    /**
     * Cached GarneLioUseCase, built by RecommendationsUseCaseFactory from the module and the KMM
     * provider.
     */
    private Provider<GarneLioUseCase> provideGarneLioUseCaseProvider;

    /**
     * Reads the holder's getCartOrderUseCase on each get(), the same getter cartUseCaseProvider
     * uses; this field feeds the main view-model factory.
     */
    private Provider<CartUseCase> cartSummaryInfoUseCaseProvider;

    /**
     * Holds a ProfileLoader built by ValvabexServiceFactory through
     * UseCaseModule.provideCartUseCase and cached by DoubleCheck.
     */
    private Provider<ProfileLoader> provideCartUseCaseProvider;

    private Provider<AddressUseCase> addressUseCaseProvider;

    /**
     * Holder-backed and used only by the main view-model factory.
     */
    private Provider<VoucherFlowUseCase> voucherFlowUseCaseProvider;

    /**
     * Cached CartItemQuantityBalancer from PresenterFactory; the block editor and the blocks
     * controller both capture this provider, so they receive the same instance.
     */
    private Provider<CartItemQuantityBalancer> provideViewControllerProvider;

    /**
     * Cached block editor passed to the blocks controller and also directly to the main view-model
     * factory, giving both the same editor.
     */
    private Provider<ValvabexBlockEditor> valvabexBlockEditorProvider;

    private Provider<FeatureManager> featureManagerProvider;

    /**
     * Cached controller built from the editor, the balancer and the feature manager.
     */
    private Provider<ValvabexBlocksController> provideBlocksControllerProvider;

    /**
     * Unscoped: each get() builds a new DeliveryFeeScreenMapper around a new DeliveryFeeMapper.
     */
    private Provider<DeliveryFeeScreenMapper> deliveryFeeScreenMapperProvider;

    /**
     * Holder-backed UserStore provider reused by the main, delivery-location and checkout
     * view-model wiring.
     */
    private Provider<UserStore> userStoreProvider;

    /**
     * Holder-backed analytics provider passed to the main, delivery-location, voucher-info and
     * checkout view-model wiring.
     */
    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<ValvabexVoucherUseCase> provideDeliveryUseCaseProvider;

    /**
     * Because DoubleCheck caches it, every view model given this provider receives one navigation
     * stream per component.
     */
    private Provider<NavigationEvents<ValvabexNavigation>> valvabexNavigationProvider;

    /**
     * Assigned inside initialize while building provideValvabexBlocksProvider. It is kept so the
     * view-model factory is reachable as a field.
     */
    private ValvabexViewModelFactory valvabexViewModelFactory;

    /**
     * Not cached; the main fragment calls get() on it once per injection.
     */
    private Provider<ValvabexView> provideValvabexBlocksProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<Context> contextProvider;

    /**
     * Not wrapped in DoubleCheck, so this component keeps no instance of its own.
     */
    private Provider<DeliveryLocationUseCase> provideDeliveryLocationUseCaseProvider;

    private Provider<GeofencingUseCase> geofencingUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    /**
     * Built from the uncached delivery-location use case plus holder-backed geofencing, analytics,
     * store, network tracker and cart providers.
     */
    private Provider<DeliveryLocationViewModel> provideDeliveryLocationViewModelProvider;

    /**
     * Built over the cached voucher use case, so voucher view models share one
     * ValvabexVoucherUseCase per component.
     */
    private Provider<VoucherValvabexViewModel> voucherValvabexViewModelProvider;

    private VoucherInfoValvabexViewModelCreator voucherInfoValvabexViewModelCreator;

    /**
     * The voucher-info fragment receives the result of one get() on this provider during
     * injection.
     */
    private Provider<VoucherInfoValvabexHost> provideVoucherInfoViewModelProvider;

    /**
     * The "2" suffix keeps it apart from provideDeliveryUseCaseProvider, which holds a
     * ValvabexVoucherUseCase and not a ValvabexCheckoutApi.
     */
    private Provider<ValvabexCheckoutApi> provideDeliveryUseCaseProvider2;

    private Provider<ValvabexUseCase> valvabexUseCaseProvider;

    private Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private Provider<GooglePayClient> googlePayClientProvider;

    /**
     * Not cached: each get() runs ValvabexPaymentTypeMapperFactory and so builds a new mapper.
     */
    private Provider<ValvabexPaymentTypeMapper> valvabexPaymentTypeMapperProvider;

    private Provider<CartSummaryUseCase> cartSummaryUseCaseProvider;

    /**
     * Cached checkout navigation stream, created once from UseCaseModule.provideCheckoutNavigator.
     */
    private Provider<NavigationEvents<CheckoutChanges>> provideCheckoutNavigatorProvider;

    private CheckoutValvabexViewModelCreator checkoutValvabexViewModelCreator;

    /**
     * The checkout fragment calls get() on this once during injection to obtain its contract
     * object.
     */
    private Provider<CheckoutValvabexContract> provideDeliveryPresenterProvider;

    /**
     * Every provider field is assigned before the constructor returns; initialize uses its own
     * parameter, so only the inject methods read the stored holder.
     */
    private ValvabexComponentImpl(UseCaseModule useCaseModuleParam,
        ValvabexScreenDependencies valvabexAppComponentParam) {
      this.valvabexAppComponent = valvabexAppComponentParam;
      initialize(useCaseModuleParam, valvabexAppComponentParam);
    }

    /**
     * The assignment order is the dependency order: each factory captures the current value of the
     * provider fields it is given, so moving a line below its first use would pass null into that
     * factory.
     */
    private void initialize(final UseCaseModule useCaseModuleParam,
        final ValvabexScreenDependencies valvabexAppComponentParam) {
      // Holder-backed and uncached, so every module factory that resolves it calls the holder's
      // getter again.
      this.kMMUseCaseProviderProvider = new KmmUseCaseProviderProvider(valvabexAppComponentParam);
      // DoubleCheck caches the first result, so every consumer in this component shares one
      // MutableValvabexUseCase.
      this.provideValvabexUseCaseProvider = DoubleCheck.provider(ValvabexUseCaseFactory2.create(useCaseModuleParam,  kMMUseCaseProviderProvider));
      this.provideGarneLioUseCaseProvider = DoubleCheck.provider(RecommendationsUseCaseFactory.create(useCaseModuleParam,  kMMUseCaseProviderProvider));
      // Plain holder adapter with no DoubleCheck, so it repeats the holder call on each get().
      this.cartSummaryInfoUseCaseProvider = new CartSummaryInfoUseCaseProvider(valvabexAppComponentParam);
      this.provideCartUseCaseProvider = DoubleCheck.provider(ValvabexServiceFactory.create(useCaseModuleParam,  kMMUseCaseProviderProvider));
      this.addressUseCaseProvider = new AddressUseCaseProvider(valvabexAppComponentParam);
      this.voucherFlowUseCaseProvider = new VoucherFlowUseCaseProvider(valvabexAppComponentParam);
      // Must be assigned before the two lines below, which both capture it.
      this.provideViewControllerProvider = DoubleCheck.provider(PresenterFactory.create());
      this.valvabexBlockEditorProvider = DoubleCheck.provider(BlocksFactory.create(provideViewControllerProvider));
      this.featureManagerProvider = new FeatureManagerProvider(valvabexAppComponentParam);
      // The editor, balancer and feature manager fields it captures are all assigned above.
      this.provideBlocksControllerProvider = DoubleCheck.provider(ValvabexBlocksControllerFactory.create(valvabexBlockEditorProvider, provideViewControllerProvider, featureManagerProvider));
      // A lambda with no DoubleCheck, so every get() yields a fresh mapper pair.
      this.deliveryFeeScreenMapperProvider = () -> new DeliveryFeeScreenMapper(new DeliveryFeeMapper());
      this.userStoreProvider = new UserStoreProvider(valvabexAppComponentParam);
      this.analyticsSenderProvider = new AnalyticsSenderProvider(valvabexAppComponentParam);
      // Caches the ValvabexVoucherUseCase shared by the main view-model factory, the voucher view
      // model and the voucher-info creator.
      this.provideDeliveryUseCaseProvider = DoubleCheck.provider(VoucherUseCaseFactory.create(useCaseModuleParam,  kMMUseCaseProviderProvider));
      // Built from the module alone, so it needs no earlier provider.
      this.valvabexNavigationProvider = DoubleCheck.provider(ValvabexNavigatorFactory.create(useCaseModuleParam));
      // Assigns the view-model factory field in the same expression that builds the blocks
      // provider. Its sixteen arguments must match ValvabexViewModelFactory.create in order.
      this.provideValvabexBlocksProvider = ValvabexViewModelFactoryImpl.create(this.valvabexViewModelFactory = ValvabexViewModelFactory.create(provideValvabexUseCaseProvider,  provideGarneLioUseCaseProvider,  cartSummaryInfoUseCaseProvider,  provideCartUseCaseProvider,  addressUseCaseProvider,  voucherFlowUseCaseProvider,  provideBlocksControllerProvider,  valvabexBlockEditorProvider,  DeliveryFeeMapper::new,  deliveryFeeScreenMapperProvider,  ValvabexChangesMapper::new,  userStoreProvider,  analyticsSenderProvider,  provideDeliveryUseCaseProvider,  featureManagerProvider,  valvabexNavigationProvider));
      // These holder-backed providers must exist before DeliveryLocationUseCaseFactory.create
      // captures them.
      this.addressRepositoryProvider = new AddressRepositoryProvider(valvabexAppComponentParam);
      this.locationRepositoryProvider = new LocationRepositoryProvider(valvabexAppComponentParam);
      this.contextProvider = new ContextProvider(valvabexAppComponentParam);
      // Combines the address repository, the user store provider reused from the main screen
      // wiring, the location repository and the Android Context.
      this.provideDeliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(addressRepositoryProvider, userStoreProvider, locationRepositoryProvider, contextProvider);
      this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(valvabexAppComponentParam);
      this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(valvabexAppComponentParam);
      // Reads getCartOrderUseCase, the same holder getter as cartSummaryInfoUseCaseProvider, under
      // a separate field used only by the delivery-location view model.
      this.cartUseCaseProvider = new CartUseCaseProvider(valvabexAppComponentParam);
      this.provideDeliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(provideDeliveryLocationUseCaseProvider, geofencingUseCaseProvider, analyticsSenderProvider, userStoreProvider, networkStatusTrackerProvider, cartUseCaseProvider);
      // Receives only the cached voucher use case.
      this.voucherValvabexViewModelProvider = VoucherValvabexViewModelProvider.create(provideDeliveryUseCaseProvider);
      // Assigns the creator field and wraps it in one expression; analytics is the creator's only
      // other input.
      this.provideVoucherInfoViewModelProvider = VoucherInfoValvabexViewModelFactoryImpl.createProvider(this.voucherInfoValvabexViewModelCreator = VoucherInfoValvabexViewModelCreator.create(provideDeliveryUseCaseProvider,  analyticsSenderProvider));
      // Cached ValvabexCheckoutApi, distinct from the voucher use case cached at line 397.
      this.provideDeliveryUseCaseProvider2 = DoubleCheck.provider(ValvabexUseCaseFactory.create(useCaseModuleParam,  kMMUseCaseProviderProvider));
      // Uncached, so the holder's getValvabexUseCase runs on every get().
      this.valvabexUseCaseProvider = new ValvabexUseCaseProvider(valvabexAppComponentParam);
      this.checkoutUseCaseProvider = new CheckoutUseCaseProvider(valvabexAppComponentParam);
      this.googlePayClientProvider = new GooglePayClientProvider(valvabexAppComponentParam);
      // Reuses featureManagerProvider and the holder-backed Google Pay provider, and is left
      // uncached.
      this.valvabexPaymentTypeMapperProvider = ValvabexPaymentTypeMapperFactory.create(featureManagerProvider, googlePayClientProvider);
      this.cartSummaryUseCaseProvider = new CartSummaryUseCaseProvider(valvabexAppComponentParam);
      this.provideCheckoutNavigatorProvider = DoubleCheck.provider(CheckoutNavigatorFactory.create(useCaseModuleParam));
      // Argument order must match CheckoutValvabexViewModelCreator.create. Both the mutable KMM
      // valvabex use case and the holder's ValvabexUseCase are passed in.
      this.provideDeliveryPresenterProvider = CheckoutValvabexViewModelFactoryImpl.createProvider(this.checkoutValvabexViewModelCreator = CheckoutValvabexViewModelCreator.create(provideDeliveryUseCaseProvider2,  provideValvabexUseCaseProvider,  valvabexUseCaseProvider,  checkoutUseCaseProvider,  valvabexPaymentTypeMapperProvider,  ValvabexChangesMapper::new,  analyticsSenderProvider,  userStoreProvider,  featureManagerProvider,  cartSummaryUseCaseProvider,  provideCheckoutNavigatorProvider));
    }

    /**
     * Only the Google Pay client is injected into the activity, read straight from the holder
     * rather than through googlePayClientProvider; a null client throws NullPointerException.
     */
    private ValvabexActivity injectValvabexActivity(ValvabexActivity instance) {
      GooglePayInjector.injectGooglePay(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getGooglePayClient()));
      return instance;
    }

    /**
     * Store, analytics and feature toggles come directly from the holder and are null-checked at
     * injection time; the view model arrives as the provider itself, so it is built only when the
     * fragment calls get().
     */
    private CalraRaLocationCheckoutV1Fragment injectCalraRaLocationCheckoutV1Fragment(
        CalraRaLocationCheckoutV1Fragment instance) {
      DeliveryLocationDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getStore()));
      DeliveryLocationDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getAnalytics()));
      DeliveryLocationDialogMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getFeatureToggles()));
      DeliveryLocationDialogMembersInjector.injectViewModelProvider(instance, provideDeliveryLocationViewModelProvider);
      return instance;
    }

    private ValvabexFragment injectValvabexFragment2(ValvabexFragment instance) {
      // get() runs first, so the view-model factory is created before the holder values are
      // checked; a null store, toggle set or merchant UI throws only after that call.
      ValvabexFragmentInjector.injectViewModelFactory(instance, provideValvabexBlocksProvider.get());
      ValvabexFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getStore()));
      ValvabexFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getFeatureToggles()));
      ValvabexFragmentInjector.injectMerchantUi(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getMerchantUi()));
      return instance;
    }

    /**
     * Injects only the voucher-info factory, taken from one get() on its provider.
     */
    private VoucherInfoValvabexFragment injectVoucherInfoValvabexFragment(
        VoucherInfoValvabexFragment instance) {
      VoucherInfoValvabexFragmentInjector.injectViewModelFactory(instance, provideVoucherInfoViewModelProvider.get());
      return instance;
    }

    /**
     * The contract object is obtained first, then the Google Pay client, feature toggles and
     * analytics straight from the holder, each null-checked.
     */
    private CheckoutValvabexFragment injectCheckoutValvabexFragment(
        CheckoutValvabexFragment instance) {
      CheckoutValvabexFragmentInjector.injectViewModelFactory(instance, provideDeliveryPresenterProvider.get());
      CheckoutValvabexFragmentInjector.injectGooglePay(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getGooglePayClient()));
      CheckoutValvabexFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getFeatureToggles()));
      CheckoutValvabexFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(valvabexAppComponent.getAnalytics()));
      return instance;
    }

    /**
     * Receives the provider rather than a built view model, unlike the checkout and voucher-info
     * fragments.
     */
    private VoucherValvabexFragment injectVoucherValvabexFragment(
        VoucherValvabexFragment instance) {
      VoucherValvabexFragmentInjector.injectViewModelProvider(instance, voucherValvabexViewModelProvider);
      return instance;
    }

    /**
     * Each public inject method delegates to its private helper and discards the returned
     * instance.
     */
    @Override
    public void injectActivity(ValvabexActivity valvabexActivity) {
      injectValvabexActivity(valvabexActivity);
    }

    @Override
    public void injectDeliveryLocationFragment(
        CalraRaLocationCheckoutV1Fragment calraRaLocationCheckoutV1Fragment) {
      injectCalraRaLocationCheckoutV1Fragment(calraRaLocationCheckoutV1Fragment);
    }

    @Override
    public void injectValvabexFragment(ValvabexFragment valvabexFragment) {
      injectValvabexFragment2(valvabexFragment);
    }

    @Override
    public void injectVoucherInfoFragment(
        VoucherInfoValvabexFragment voucherInfoValvabexFragment) {
      injectVoucherInfoValvabexFragment(voucherInfoValvabexFragment);
    }

    @Override
    public void injectCheckoutFragment(
        CheckoutValvabexFragment checkoutValvabexFragment) {
      injectCheckoutValvabexFragment(checkoutValvabexFragment);
    }

    @Override
    public void injectVoucherFragment(VoucherValvabexFragment voucherValvabexFragment) {
      injectVoucherValvabexFragment(voucherValvabexFragment);
    }

    /**
     * Each nested class below adapts one holder getter into a Provider; none caches, so get()
     * calls the holder every time and throws NullPointerException if it returns null.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      KmmUseCaseProviderProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getKmmUseCaseProvider());
      }
    }

    private static final class CartSummaryInfoUseCaseProvider implements Provider<CartUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      CartSummaryInfoUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public CartUseCase get() {
        // Same getter as CartUseCaseProvider below; the two classes have identical bodies.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getCartOrderUseCase());
      }
    }

    private static final class AddressUseCaseProvider implements Provider<AddressUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      AddressUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public AddressUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getAddressUseCase());
      }
    }

    private static final class VoucherFlowUseCaseProvider implements Provider<VoucherFlowUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      VoucherFlowUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public VoucherFlowUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getVoucherFlowUseCase());
      }
    }

    private static final class FeatureManagerProvider implements Provider<FeatureManager> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      FeatureManagerProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public FeatureManager get() {
        // Reads getFeatureToggles, the same getter the inject methods call directly.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getFeatureToggles());
      }
    }

    private static final class UserStoreProvider implements Provider<UserStore> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      UserStoreProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getStore());
      }
    }

    private static final class AnalyticsSenderProvider implements Provider<AnalyticsSender> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      AnalyticsSenderProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getAnalytics());
      }
    }

    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      AddressRepositoryProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getAddressRepository());
      }
    }

    private static final class LocationRepositoryProvider implements Provider<LocationRepository> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      LocationRepositoryProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public LocationRepository get() {
        // The LocationRepository comes from the holder's getLocationProvider2.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getLocationProvider2());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      ContextProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public Context get() {
        // In this component the Context is consumed only by the delivery-location use case.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getContext());
      }
    }

    private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      GeofencingUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getGeofencingUseCase());
      }
    }

    private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      NetworkStatusTrackerProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getNetworkStatusTracker());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      CartUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getCartOrderUseCase());
      }
    }

    /**
     * The holder's ValvabexUseCase, distinct from the MutableValvabexUseCase that the module
     * builds at line 384.
     */
    private static final class ValvabexUseCaseProvider implements Provider<ValvabexUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      ValvabexUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public ValvabexUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getValvabexUseCase());
      }
    }

    private static final class CheckoutUseCaseProvider implements Provider<CheckoutUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      CheckoutUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public CheckoutUseCase get() {
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getCheckoutUseCase());
      }
    }

    private static final class GooglePayClientProvider implements Provider<GooglePayClient> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      GooglePayClientProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public GooglePayClient get() {
        // Reads the same getter that the activity and checkout fragment injections call directly.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getGooglePayClient());
      }
    }

    private static final class CartSummaryUseCaseProvider implements Provider<CartSummaryUseCase> {
      private final ValvabexScreenDependencies valvabexAppComponent;

      CartSummaryUseCaseProvider(ValvabexScreenDependencies valvabexAppComponent) {
        this.valvabexAppComponent = valvabexAppComponent;
      }

      @Override
      public CartSummaryUseCase get() {
        // Consumed only by the checkout view-model creator.
        return Preconditions.checkNotNullFromComponent(valvabexAppComponent.getCartSummaryUseCase());
      }
    }
  }
}
