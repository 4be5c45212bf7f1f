/*
 * Builds a dependency graph from one DeliveryDependencies object and uses it to fill the fields of
 * the fragments and bottom sheets passed to its inject methods. factory() hands out a
 * ComponentFactoryImpl, whose create rejects a null dependencies object and builds a
 * DeliveryComponentImpl that wires all its providers once, in initialize. Each public inject
 * method then delegates to a private helper that reads values from the dependencies getters or
 * resolves a wired provider. The nested providers call their getter on every get(), while the
 * ContentCaptureSource and CartSummaryUseCase providers are DoubleCheck-wrapped and so keep one
 * instance per component.
 */
package com.calleria.feature_delivery.di;

import repository.AddressRepository;
import app.injection.ShopFacade;
import app.injection.ComponentFactory;
import contentcapture.ContentCaptureSource;
import address.DeliveryAddressManager;
import address.ProviderFactory;
import location.LocationRepository;
import navcontainer.DeliveryNavContainerFragmentMembersInjector;
import payment3.PaymentTypeService;
import app.time2.TimeFormatter;
import com.calleria.feature_delivery.presentation.VelriRexContainerFragment;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragment;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragmentInjector;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelFactory;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelHolder;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelCreator;
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeBottomSheet;
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeBottomSheetInjector;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragment;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragmentInjector;
import com.calleria.feature_delivery.presentation.detail.DeliveryAnalytics;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailView;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailViewModelFactory;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailViewFactory;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragment;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragmentInjector;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesViewModel;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesViewModelFactory;
import com.calleria.feature_delivery.presentation.selectAddresses.AddressListBuilder;
import com.calleria.feature_delivery.presentation.selectAddresses.AddressListBuilderFactory;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragmentInjector;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesView;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesViewFactory;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesViewModelFactory;
import com.calleria.feature_delivery.presentation.shedule.ScheduleViewModelFactoryImpl;
import com.calleria.feature_delivery.presentation.shedule.ScheduleViewModelHolder;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleFragment;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleFragmentMembersInjector;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleViewModelProvider;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageView;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageViewModelFactoryImpl;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageViewModelProvider;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageFragment;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageFragmentMembersInjector;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherBottomSheet;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherFragmentMembersInjector;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelFactory;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelFactoryImpl;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelProvider;
import com.calleria.feature_delivery.presentation.webview.DeliveryTariffsWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.DeliveryTariffsWebViewFragmentMembersInjector;
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragmentMembersInjector;
import com.calleria.feature_delivery.presentation.webview.OrderTrackingWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.OrderTrackingWebViewFragmentMembersInjector;
import com.calleria.feature_stories.presentation.StoryArgsContract;
import com.calleria.feature_stories.presentation.StoryViewModelCreator;
import com.calleria.feature_stories.presentation.StoryViewModelFactoryImpl;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.SelectTipUseCaseImpl;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCaseFactory;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetLocationsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetScheduleUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Only a static entry point; the private constructor keeps the class itself from being
 * instantiated, so factory() is the sole way in.
 */
public final class DaggerDeliveryComponent {
  private DaggerDeliveryComponent() {
  }

  /**
   * Returns a new ComponentFactoryImpl on each call; the factory has no fields, so calling this
   * again or keeping one instance behaves the same.
   */
  public static DeliveryComponent.DeliveryComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Stateless factory: every create call yields an independent component with its own provider
   * graph and its own DoubleCheck instances.
   */
  private static final class ComponentFactoryImpl implements DeliveryComponent.DeliveryComponentFactory {
    @Override
    public DeliveryComponent create(DeliveryDependencies dependencies) {
      // Only the dependencies object itself is checked here; a null from one of its getters
      // surfaces later, when a provider's get() or an inject method reads it, as a
      // NullPointerException from checkNotNullFromComponent.
      Preconditions.checkNotNull(dependencies);
      return new DeliveryComponentImpl(dependencies);
    }
  }

  /**
   * One component per create call; its providers are built once in the constructor and reused by
   * every inject call on this instance.
   */
  private static final class DeliveryComponentImpl implements DeliveryComponent {
    /**
     * Source of every external value; the nested providers and inject methods call its getters
     * each time they need a value rather than storing the results.
     */
    private final DeliveryDependencies dependencies;

    private final DeliveryComponentImpl self = this;

    private Provider<AnalyticsSender> analyticsProvider;

    private StoryViewModelCreator storiesFactory;

    private Provider<StoryArgsContract> storiesViewModelProvider;

    private Provider<UserStore> storeProvider;

    /**
     * DoubleCheck-wrapped, so the mapper provider and every factory handed this provider share one
     * ContentCaptureSource for the life of this component.
     */
    private Provider<ContentCaptureSource> contentCaptureSourceProvider;

    /**
     * Bound to createTimeFormatter, so each get() builds a new TimeFormatter around the store
     * instead of sharing one.
     */
    private Provider<TimeFormatter> timeFormatterProvider;

    /**
     * Built by ProviderFactory.create from contentCaptureSourceProvider, so it is fed the same
     * per-component ContentCaptureSource as the factories that take that provider directly.
     */
    private Provider<DeliveryAddressManager> contentCaptureMapperProvider;

    /**
     * Passed to all six Snoosend use-case factories in initialize, so a null KMMUseCaseProvider
     * makes every one of those use cases fail when requested.
     */
    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    /**
     * Shared by three consumers: the detail, select-addresses and main-page view-model factories.
     */
    private Provider<SnoosendGetEstimationAndPriceUseCase> estimationAndPriceUseCaseProvider;

    private Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private DeliveryDetailViewModelFactory detailPresenterFactory;

    private Provider<DeliveryDetailView> detailPresenterProvider;

    private Provider<AddressListBuilder> addressUiMapperProvider;

    /**
     * Shared by five consumers: the select-addresses, voucher, checkout, used-addresses and
     * main-page factories.
     */
    private Provider<SnoosendUseCase> snoosendUseCaseProvider;

    private SelectAddressesViewModelFactory selectAddressesViewModelFactory;

    private Provider<SelectAddressesView> selectAddressesViewProvider;

    private DeliveryVoucherViewModelProvider voucherViewModelFactory;

    private Provider<DeliveryVoucherViewModelFactory> voucherViewModelFactoryProvider;

    /**
     * DoubleCheck-wrapped SelectTipUseCaseImpl exposed as a CartSummaryUseCase; the checkout
     * view-model creator is its only consumer in this graph.
     */
    private Provider<CartSummaryUseCase> cartUseCaseProvider;

    private Provider<PaymentTypeService> paymentServiceProvider;

    private Provider<GooglePayClient> googlePayProvider;

    private Provider<PaymentUseCase> paymentUseCaseProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<SnoosendGetPriceTipsUseCase> priceTipsUseCaseProvider;

    private DeliveryCheckoutViewModelCreator checkoutViewModelCreator;

    private Provider<DeliveryCheckoutViewModelHolder> checkoutViewModelHolderProvider;

    private Provider<SnoosendGetLocationsUseCase> locationsUseCaseProvider;

    private Provider<SelectUsedAddressesViewModel> selectUsedAddressesViewModelProvider;

    private Provider<SnoosendGetScheduleUseCase> scheduleUseCaseProvider;

    private SnoosendScheduleViewModelProvider scheduleFactory;

    private Provider<ScheduleViewModelHolder> scheduleViewModelHolderProvider;

    private Provider<LocationRepository> locationProvider;

    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<ShopFacade> addressUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    private Provider<SnoosendGetPickupEtaUseCase> pickupEtaUseCaseProvider;

    private SnoosendMainPageViewModelProvider mainPageFactory;

    private Provider<SnoosendMainPageView> mainPageViewProvider;

    private DeliveryComponentImpl(DeliveryDependencies dependencies) {
      // Set before initialize so that providers bound to this component's methods, such as
      // timeFormatterProvider, find dependencies non-null whenever they are later called.
      this.dependencies = dependencies;
      initialize(dependencies);
    }

    /**
     * Builds a fresh DeliveryAnalytics on each call from the analytics sender, a new TimeFormatter
     * and the store; a null analytics or store throws here, at injection time.
     */
    private DeliveryAnalytics createDeliveryAnalytics() {
      return new DeliveryAnalytics(Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()), createTimeFormatter(),
          Preconditions.checkNotNullFromComponent(dependencies.getStore()));
    }

    /**
     * Each call makes a new TimeFormatter around the current store; inject methods call it
     * directly and timeFormatterProvider calls it on every get().
     */
    private TimeFormatter createTimeFormatter() {
      return new TimeFormatter(Preconditions.checkNotNullFromComponent(dependencies.getStore()));
    }

    /**
     * Order matters: each factory call receives the current value of the fields it is given, so
     * moving a line above the assignment of a provider it takes would hand that factory null.
     */
    private void initialize(final DeliveryDependencies dependencies) {
      this.analyticsProvider = new AnalyticsProvider(dependencies);
      this.storiesFactory = StoryViewModelCreator.create(analyticsProvider);
      this.storiesViewModelProvider = StoryViewModelFactoryImpl.create(storiesFactory);
      this.storeProvider = new StoreProvider(dependencies);
      // The cast selects the Provider functional interface for the constructor reference;
      // DoubleCheck then creates the instance on the first get() and returns that same instance
      // afterwards.
      this.contentCaptureSourceProvider = DoubleCheck.provider((Provider<ContentCaptureSource>) ContentCaptureSource::new);
      // A method reference rather than a cached value, so no TimeFormatter is shared between
      // consumers.
      this.timeFormatterProvider = this::createTimeFormatter;
      this.contentCaptureMapperProvider = ProviderFactory.create(contentCaptureSourceProvider);
      this.kmmUseCaseProvider = new NullCheck(dependencies);
      this.estimationAndPriceUseCaseProvider = SnoosendUseCaseFactory.create(kmmUseCaseProvider);
      this.checkoutUseCaseProvider = new CheckoutUseCaseProvider(dependencies);
      this.detailPresenterFactory = DeliveryDetailViewModelFactory.create(storeProvider, contentCaptureSourceProvider, timeFormatterProvider, contentCaptureMapperProvider, estimationAndPriceUseCaseProvider, checkoutUseCaseProvider);
      this.detailPresenterProvider = DeliveryDetailViewFactory.create(detailPresenterFactory);
      this.addressUiMapperProvider = AddressListBuilderFactory.create(storeProvider, contentCaptureSourceProvider, timeFormatterProvider);
      this.snoosendUseCaseProvider = SnoosendSecondUseCaseFactory2.create(kmmUseCaseProvider);
      this.selectAddressesViewModelFactory = SelectAddressesViewModelFactory.create(analyticsProvider, storeProvider, contentCaptureSourceProvider, contentCaptureMapperProvider, addressUiMapperProvider, estimationAndPriceUseCaseProvider, snoosendUseCaseProvider);
      this.selectAddressesViewProvider = SelectAddressesViewFactory.create(selectAddressesViewModelFactory);
      this.voucherViewModelFactory = DeliveryVoucherViewModelProvider.create(snoosendUseCaseProvider);
      this.voucherViewModelFactoryProvider = DeliveryVoucherViewModelFactoryImpl.createFactory(voucherViewModelFactory);
      // Created on first get() and kept for this component, unlike the use cases built from
      // kmmUseCaseProvider.
      this.cartUseCaseProvider = DoubleCheck.provider((Provider<CartSummaryUseCase>) SelectTipUseCaseImpl::new);
      this.paymentServiceProvider = new PaymentServiceProvider(dependencies);
      // Supplies the GooglePayClient from dependencies.getGooglePayClient(); the checkout fragment receives
      // the same dependency directly.
      this.googlePayProvider = new ServiceProvider2(dependencies);
      // Combines the payment-type service and Google Pay providers assigned just above; both are
      // read from dependencies only when this use case is requested.
      this.paymentUseCaseProvider = PaymentUseCaseFactory.create(paymentServiceProvider, googlePayProvider);
      this.featureToggleProvider = new FeatureToggleProvider(dependencies);
      this.priceTipsUseCaseProvider = SnoosendSecondUseCaseFactory.create(kmmUseCaseProvider);
      // The checkout creator takes six providers; the feature-toggle provider here is the only
      // place the graph itself supplies a FeatureManager, while the inject methods read
      // getFeatureToggles() directly.
      this.checkoutViewModelCreator = DeliveryCheckoutViewModelCreator.create(cartUseCaseProvider, paymentUseCaseProvider, snoosendUseCaseProvider, featureToggleProvider, priceTipsUseCaseProvider, storeProvider);
      this.checkoutViewModelHolderProvider = DeliveryCheckoutViewModelFactory.create(checkoutViewModelCreator);
      this.locationsUseCaseProvider = SnoosendThirdUseCaseFactory.create(kmmUseCaseProvider);
      this.selectUsedAddressesViewModelProvider = SelectUsedAddressesViewModelFactory.create(snoosendUseCaseProvider, locationsUseCaseProvider);
      this.scheduleUseCaseProvider = SnoosendUseCaseFactory2.create(kmmUseCaseProvider);
      this.scheduleFactory = SnoosendScheduleViewModelProvider.create(scheduleUseCaseProvider);
      this.scheduleViewModelHolderProvider = ScheduleViewModelFactoryImpl.createFactory(scheduleFactory);
      this.locationProvider = new LocationProvider(dependencies);
      this.addressRepositoryProvider = new AddressRepositoryProvider(dependencies);
      // Its result is consumed only by the main-page factory below.
      this.addressUseCaseProvider = ComponentFactory.create(addressRepositoryProvider);
      this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(dependencies);
      this.pickupEtaUseCaseProvider = SnoosendFourthUseCaseFactory.create(kmmUseCaseProvider);
      // The widest consumer in the graph, taking ten providers; all of them must already be
      // assigned above this line.
      this.mainPageFactory = SnoosendMainPageViewModelProvider.create(analyticsProvider, locationProvider, addressUseCaseProvider, contentCaptureMapperProvider, networkStatusTrackerProvider, pickupEtaUseCaseProvider, estimationAndPriceUseCaseProvider, snoosendUseCaseProvider, contentCaptureSourceProvider, storeProvider);
      this.mainPageViewProvider = SnoosendMainPageViewModelFactoryImpl.createFactory(mainPageFactory);
    }

    /**
     * The view-model holder is resolved once here, so the fragment keeps that instance; store,
     * analytics, Google Pay and feature toggles come straight from the dependencies, each throwing
     * a NullPointerException if null.
     */
    private DeliveryCheckoutFragment injectDeliveryCheckoutFragment(
        DeliveryCheckoutFragment instance) {
      DeliveryCheckoutFragmentInjector.injectViewModelFactory(instance, checkoutViewModelHolderProvider.get());
      DeliveryCheckoutFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryCheckoutFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryCheckoutFragmentInjector.injectGooglePay(instance, Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient()));
      DeliveryCheckoutFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    /**
     * Each injection gives the detail fragment its own new DeliveryAnalytics and TimeFormatter, so
     * two detail fragments never share them.
     */
    private DeliveryDetailFragment injectDeliveryDetailFragment(DeliveryDetailFragment instance) {
      DeliveryDetailFragmentInjector.injectAnalyticsSender(instance, createDeliveryAnalytics());
      DeliveryDetailFragmentInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      DeliveryDetailFragmentInjector.injectDateTimeFormatter(instance, createTimeFormatter());
      // Resolves the detail view-model factory at injection time through the chain built from
      // detailPresenterFactory.
      DeliveryDetailFragmentInjector.injectViewModelFactory(instance, detailPresenterProvider.get());
      DeliveryDetailFragmentInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      return instance;
    }

    private VelriRexContainerFragment injectVelriRexContainerFragment(
        VelriRexContainerFragment instance) {
      // The container receives the FeatureManager under the name feature manager; it is the same
      // object the other screens get.
      DeliveryNavContainerFragmentMembersInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    /**
     * Uses none of the wired providers; all four values come directly from the dependencies
     * getters, including the app config and dark-mode helper.
     */
    private DeliveryTariffsWebViewFragment injectDeliveryTariffsWebViewFragment(
        DeliveryTariffsWebViewFragment instance) {
      DeliveryTariffsWebViewFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryTariffsWebViewFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryTariffsWebViewFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      DeliveryTariffsWebViewFragmentMembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      return instance;
    }

    /**
     * Only a new TimeFormatter is injected; the bottom sheet gets nothing from the provider graph.
     */
    private DeliveryTimeBottomSheet injectDeliveryTimeBottomSheet(DeliveryTimeBottomSheet instance) {
      DeliveryTimeBottomSheetInjector.injectDeliveryTimeHelper(instance, createTimeFormatter());
      return instance;
    }

    private DeliveryVoucherBottomSheet injectDeliveryVoucherBottomSheet(
        DeliveryVoucherBottomSheet instance) {
      // Resolves the voucher factory built from snoosendUseCaseProvider at injection time.
      DeliveryVoucherFragmentMembersInjector.injectViewModelFactory(instance, voucherViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Like the tariffs fragment, reads all four values from the dependencies, with feature toggles
     * in place of the dark-mode helper.
     */
    private DeliveryWebViewFragment injectDeliveryWebViewFragment(DeliveryWebViewFragment instance) {
      DeliveryWebViewFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryWebViewFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryWebViewFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      DeliveryWebViewFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    /**
     * Reads seven values from the dependencies, the most of any screen; a null from any of these
     * getters stops injection at that point, leaving the later fields unset.
     */
    private OrderTrackingWebViewFragment injectOrderTrackingWebViewFragment(
        OrderTrackingWebViewFragment instance) {
      OrderTrackingWebViewFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      OrderTrackingWebViewFragmentMembersInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatLauncher()));
      OrderTrackingWebViewFragmentMembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      OrderTrackingWebViewFragmentMembersInjector.injectAppIdentifiers(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceIdentifier()));
      OrderTrackingWebViewFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      OrderTrackingWebViewFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      OrderTrackingWebViewFragmentMembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      return instance;
    }

    /**
     * Mixes one resolved factory from the graph with four direct dependency values and a new
     * TimeFormatter.
     */
    private SelectAddressesFragment injectSelectAddressesFragment(SelectAddressesFragment instance) {
      SelectAddressesFragmentInjector.injectViewModelFactory(instance, selectAddressesViewProvider.get());
      SelectAddressesFragmentInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      SelectAddressesFragmentInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      SelectAddressesFragmentInjector.injectDeliveryTimeHelper(instance, createTimeFormatter());
      SelectAddressesFragmentInjector.injectAnalyticsSender(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      return instance;
    }

    /**
     * Store and feature manager are checked during injection; no view model is obtained here, only
     * when the fragment calls the injected provider.
     */
    private SelectUsedAddressesFragment injectSelectUsedAddressesFragment(
        SelectUsedAddressesFragment instance) {
      SelectUsedAddressesFragmentInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      SelectUsedAddressesFragmentInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      // The fragment receives the provider itself, not an instance.
      SelectUsedAddressesFragmentInjector.injectViewModelFactory(instance, selectUsedAddressesViewModelProvider);
      return instance;
    }

    private SnoosendMainPageFragment injectSnoosendMainPageFragment(
        SnoosendMainPageFragment instance) {
      // Resolving this triggers the main-page chain, which may read any of its ten providers'
      // dependencies depending on the unshown factory.
      SnoosendMainPageFragmentMembersInjector.injectViewModelFactory(instance, mainPageViewProvider.get());
      SnoosendMainPageFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private SnoosendScheduleFragment injectSnoosendScheduleFragment(
        SnoosendScheduleFragment instance) {
      // Resolves the schedule factory built from scheduleUseCaseProvider; the sheet gets no other
      // values.
      SnoosendScheduleFragmentMembersInjector.injectFactory(instance, scheduleViewModelHolderProvider.get());
      return instance;
    }

    /**
     * Every public inject method delegates to its private helper and drops the returned instance,
     * since the fragment is filled in place.
     */
    @Override
    public void injectSnoosendMainPage(SnoosendMainPageFragment snoosendMainPageFragment) {
      injectSnoosendMainPageFragment(snoosendMainPageFragment);
    }

    @Override
    public void injectDeliveryDetail(DeliveryDetailFragment deliveryDetailFragment) {
      injectDeliveryDetailFragment(deliveryDetailFragment);
    }

    @Override
    public void injectSelectUsedAddresses(SelectUsedAddressesFragment selectUsedAddressesFragment) {
      injectSelectUsedAddressesFragment(selectUsedAddressesFragment);
    }

    @Override
    public void injectDeliveryCheckout(DeliveryCheckoutFragment deliveryCheckoutFragment) {
      injectDeliveryCheckoutFragment(deliveryCheckoutFragment);
    }

    @Override
    public void injectSnoosendSchedule(SnoosendScheduleFragment snoosendScheduleFragment) {
      injectSnoosendScheduleFragment(snoosendScheduleFragment);
    }

    @Override
    public void injectDeliveryWebView(DeliveryWebViewFragment deliveryWebViewFragment) {
      injectDeliveryWebViewFragment(deliveryWebViewFragment);
    }

    @Override
    public void injectOrderTrackingWebView(
        OrderTrackingWebViewFragment orderTrackingWebViewFragment) {
      injectOrderTrackingWebViewFragment(orderTrackingWebViewFragment);
    }

    @Override
    public void injectDeliveryVoucher(DeliveryVoucherBottomSheet deliveryVoucherBottomSheet) {
      injectDeliveryVoucherBottomSheet(deliveryVoucherBottomSheet);
    }

    @Override
    public void injectSelectAddresses(SelectAddressesFragment selectAddressesFragment) {
      injectSelectAddressesFragment(selectAddressesFragment);
    }

    @Override
    public void injectDeliveryTime(DeliveryTimeBottomSheet deliveryTimeBottomSheet) {
      injectDeliveryTimeBottomSheet(deliveryTimeBottomSheet);
    }

    @Override
    public void injectDeliveryTariffs(DeliveryTariffsWebViewFragment deliveryTariffsWebViewFragment) {
      injectDeliveryTariffsWebViewFragment(deliveryTariffsWebViewFragment);
    }

    @Override
    public void injectVelriRexContainer(
        VelriRexContainerFragment velriRexContainerFragment) {
      injectVelriRexContainerFragment(velriRexContainerFragment);
    }

    /**
     * The nested providers from here on each hold the dependencies and call one getter on every
     * get(), with no caching, throwing a NullPointerException from checkNotNullFromComponent when
     * that getter returns null.
     */
    private static final class AnalyticsProvider implements Provider<AnalyticsSender> {
      private final DeliveryDependencies dependencies;

      AnalyticsProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    /**
     * Feeds five factories: the detail, address-list, select-addresses, checkout and main-page
     * ones.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final DeliveryDependencies dependencies;

      StoreProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStore());
      }
    }

    /**
     * Provides the KMMUseCaseProvider from dependencies.getKmmUseCaseProvider(), failing when that value
     * is null.
     */
    private static final class NullCheck implements Provider<KMMUseCaseProvider> {
      private final DeliveryDependencies dependencies;

      NullCheck(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
      }
    }

    /**
     * Only the detail view-model factory consumes this provider.
     */
    private static final class CheckoutUseCaseProvider implements Provider<CheckoutUseCase> {
      private final DeliveryDependencies dependencies;

      CheckoutUseCaseProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CheckoutUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCheckoutUseCase());
      }
    }

    /**
     * Only PaymentUseCaseFactory consumes this provider.
     */
    private static final class PaymentServiceProvider implements Provider<PaymentTypeService> {
      private final DeliveryDependencies dependencies;

      PaymentServiceProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public PaymentTypeService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getPaymentTypeService());
      }
    }

    /**
     * Provides the GooglePayClient from dependencies.getGooglePayClient().
     */
    private static final class ServiceProvider2 implements Provider<GooglePayClient> {
      private final DeliveryDependencies dependencies;

      ServiceProvider2(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GooglePayClient get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient());
      }
    }

    /**
     * Only the checkout view-model creator reads this provider; fragments receive FeatureManager
     * through direct getter calls instead.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final DeliveryDependencies dependencies;

      FeatureToggleProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
      }
    }

    /**
     * Only the main-page factory consumes this provider.
     */
    private static final class LocationProvider implements Provider<LocationRepository> {
      private final DeliveryDependencies dependencies;

      LocationProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocationRepository());
      }
    }

    /**
     * Feeds ComponentFactory.create in initialize; its value reaches the main-page factory only
     * through addressUseCaseProvider.
     */
    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private final DeliveryDependencies dependencies;

      AddressRepositoryProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getDeliveryAnalytics());
      }
    }

    /**
     * Only the main-page factory consumes this provider.
     */
    private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
      private final DeliveryDependencies dependencies;

      NetworkStatusTrackerProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getNetworkStatusTracker());
      }
    }
  }
}
