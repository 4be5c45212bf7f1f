package com.calleria.feature_delivery.di;

import app.address.data.AddressRepository;
import addressdomain.AddressUseCase;
import addressdomain.AddressUseCase_Factory;
import contentcapture.ContentCaptureSource;
import contentcaptureimpl.ContentCaptureSourceFactory;
import contentmapper.ContentCaptureMapper;
import contentmapper.ContentCaptureMapper_Factory;
import location.LocationRepository;
import navcontainer.DeliveryNavContainerFragmentMembersInjector;
import payment3.PaymentTypeService;
import app.time2.TimeFormatter;
import timeformat.TimeFormatter_Factory;
import com.calleria.feature_delivery.presentation.VelriRexContainerFragment;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragment;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelFactory;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelHolder;
import com.calleria.feature_delivery.presentation.checkout.checkout.DeliveryCheckoutViewModelCreator;
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeBottomSheet;
import com.calleria.feature_delivery.presentation.deliveryTime.DeliveryTimeBottomSheet_MembersInjector;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragment;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailTracker;
import com.calleria.feature_delivery.presentation.detail.DeliveryDetailView;
import com.calleria.feature_delivery.presentation.detail.AddressSelectionViewModel;
import com.calleria.feature_delivery.presentation.detail.AddressSelectionViewModel_Factory;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragment;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesViewModel;
import com.calleria.feature_delivery.presentation.lastAddresses.SelectUsedAddressesViewModelFactory;
import com.calleria.feature_delivery.presentation.selectAddresses.AddressUiMapper;
import com.calleria.feature_delivery.presentation.selectAddresses.AddressUiMapper_Factory;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesView;
import com.calleria.feature_delivery.presentation.selectAddresses.SelectAddressesViewProvider;
import com.calleria.feature_delivery.presentation.selectAddresses.AddressLabelPopupFactory;
import com.calleria.feature_delivery.presentation.shedule.ScheduleViewModelFactoryImpl_Factory;
import com.calleria.feature_delivery.presentation.shedule.ScheduleViewModelHolder;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleFragment;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleViewModelProvider;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageView;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageViewModelFactoryImpl_Factory;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageViewModelProvider;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageFragment;
import com.calleria.feature_delivery.presentation.snoosendMainPage.SnoosendMainPageFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherBottomSheet;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelFactory;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelFactoryImpl_Factory;
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherViewModelProvider;
import com.calleria.feature_delivery.presentation.webview.DeliveryTariffsWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.DeliveryTariffsWebViewFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment_MembersInjector;
import com.calleria.feature_delivery.presentation.webview.OrderTrackingWebViewFragment;
import com.calleria.feature_delivery.presentation.webview.OrderTrackingWebViewFragment_MembersInjector;
import com.calleria.feature_stories.presentation.StoryArgsContract;
import com.calleria.feature_stories.presentation.StoryViewModelCreator;
import com.calleria.feature_stories.presentation.StoryViewModelFactoryImpl_Factory;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase_Factory;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase_Factory;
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
 * Dagger component for the delivery feature; every external object is read from
 * DeliveryDependencies, and each injector method fills one fragment or bottom sheet.
 */
public final class DaggerDeliveryComponent {
  private DaggerDeliveryComponent() {
  }

  /**
   * Each call returns a new factory, and each component it creates builds its own provider graph.
   */
  public static DeliveryComponent.DeliveryComponentFactory factory() {
    return new ComponentFactoryImpl();
  }

  private static final class ComponentFactoryImpl implements DeliveryComponent.DeliveryComponentFactory {
    @Override
    public DeliveryComponent create(DeliveryDependencies dependencies) {
      // Fails at once on a null dependencies object instead of at the first injection that reads
      // it.
      Preconditions.checkNotNull(dependencies);
      return new DeliveryComponentImpl(dependencies);
    }
  }

  private static final class DeliveryComponentImpl implements DeliveryComponent {
    private final DeliveryDependencies dependencies;

    /**
     * Holds a reference to this component; nothing shown in this class reads it.
     */
    private final DeliveryComponentImpl self = this;

    private Provider<AnalyticsSender> analyticsProvider;

    private StoryViewModelCreator storiesFactory;

    private Provider<StoryArgsContract> storiesViewModelProvider;

    private Provider<UserStore> storeProvider;

    private Provider<ContentCaptureSource> contentCaptureSourceProvider;

    private Provider<TimeFormatter> timeFormatterProvider;

    private Provider<ContentCaptureMapper> contentCaptureMapperProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<SnoosendGetEstimationAndPriceUseCase> estimationAndPriceUseCaseProvider;

    private Provider<CheckoutUseCase> checkoutUseCaseProvider;

    private AddressSelectionViewModel detailPresenterFactory;

    private Provider<DeliveryDetailView> detailPresenterProvider;

    private Provider<AddressUiMapper> addressUiMapperProvider;

    private Provider<SnoosendUseCase> snoosendUseCaseProvider;

    private AddressLabelPopupFactory selectAddressesViewModelFactory;

    private Provider<SelectAddressesView> selectAddressesViewProvider;

    private DeliveryVoucherViewModelProvider voucherViewModelFactory;

    private Provider<DeliveryVoucherViewModelFactory> voucherViewModelFactoryProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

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

    private Provider<AddressUseCase> addressUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    private Provider<SnoosendGetPickupEtaUseCase> pickupEtaUseCaseProvider;

    private SnoosendMainPageViewModelProvider mainPageFactory;

    private Provider<SnoosendMainPageView> mainPageViewProvider;

    /**
     * The dependencies field is assigned before initialize runs, so the helpers that read the
     * field can be called safely from this point on.
     */
    private DeliveryComponentImpl(DeliveryDependencies dependencies) {
      this.dependencies = dependencies;
      initialize(dependencies);
    }

    /**
     * Builds a new tracker on every call; the analytics sender and the user store are fetched from
     * dependencies each time and checked for null.
     */
    private DeliveryDetailTracker createDeliveryDetailTracker() {
      return new DeliveryDetailTracker(Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()), createTimeFormatter(),
          Preconditions.checkNotNullFromComponent(dependencies.getStore()));
    }

    /**
     * Not scoped, so every fragment that asks for a TimeFormatter gets its own instance built on
     * the current user store.
     */
    private TimeFormatter createTimeFormatter() {
      return new TimeFormatter(Preconditions.checkNotNullFromComponent(dependencies.getStore()));
    }

    /**
     * The order matters: each provider is created after the providers passed into its create call,
     * because those fields are still null until they are assigned. Moving a line above its inputs
     * would hand a null provider to the factory.
     */
    private void initialize(final DeliveryDependencies dependencies) {
      this.analyticsProvider = new AnalyticsProvider(dependencies);
      this.storiesFactory = StoryViewModelCreator.create(analyticsProvider);
      this.storiesViewModelProvider = StoryViewModelFactoryImpl_Factory.create(storiesFactory);
      this.storeProvider = new StoreProvider(dependencies);
      // DoubleCheck memoizes the result, so a single ContentCaptureSource is shared by every
      // consumer for the lifetime of this component.
      this.contentCaptureSourceProvider = DoubleCheck.provider(ContentCaptureSourceFactory.create());
      this.timeFormatterProvider = TimeFormatter_Factory.create(storeProvider);
      this.contentCaptureMapperProvider = ContentCaptureMapper_Factory.create(contentCaptureSourceProvider);
      // Every use case built by the KMM factories below goes through this provider, so a null
      // providerWrapper fails only when one of them is first requested.
      this.kmmUseCaseProvider = new NullCheck(dependencies);
      this.estimationAndPriceUseCaseProvider = SnoosendUseCaseFactory.create(kmmUseCaseProvider);
      this.checkoutUseCaseProvider = new CheckoutUseCaseProvider(dependencies);
      this.detailPresenterFactory = AddressSelectionViewModel.create(storeProvider, contentCaptureSourceProvider, timeFormatterProvider, contentCaptureMapperProvider, estimationAndPriceUseCaseProvider, checkoutUseCaseProvider);
      this.detailPresenterProvider = AddressSelectionViewModel_Factory.create(detailPresenterFactory);
      this.addressUiMapperProvider = AddressUiMapper_Factory.create(storeProvider, contentCaptureSourceProvider, timeFormatterProvider);
      this.snoosendUseCaseProvider = SnoosendCommonUseCaseFactory.create(kmmUseCaseProvider);
      this.selectAddressesViewModelFactory = AddressLabelPopupFactory.create(analyticsProvider, storeProvider, contentCaptureSourceProvider, contentCaptureMapperProvider, addressUiMapperProvider, estimationAndPriceUseCaseProvider, snoosendUseCaseProvider);
      this.selectAddressesViewProvider = SelectAddressesViewProvider.create(selectAddressesViewModelFactory);
      this.voucherViewModelFactory = DeliveryVoucherViewModelProvider.create(snoosendUseCaseProvider);
      this.voucherViewModelFactoryProvider = DeliveryVoucherViewModelFactoryImpl_Factory.create(voucherViewModelFactory);
      // Memoized, so the cart state is shared by every checkout view model built by this
      // component.
      this.cartUseCaseProvider = DoubleCheck.provider(CartUseCase_Factory.create());
      this.paymentServiceProvider = new PaymentServiceProvider(dependencies);
      // Supplies the GooglePayClient from dependencies.getGooglePayClient(); the checkout fragment receives
      // the same dependency directly.
      this.googlePayProvider = new ServiceProvider2(dependencies);
      this.paymentUseCaseProvider = PaymentUseCase_Factory.create(paymentServiceProvider, googlePayProvider);
      this.featureToggleProvider = new FeatureToggleProvider(dependencies);
      this.priceTipsUseCaseProvider = SnoosendSecondUseCaseFactory.create(kmmUseCaseProvider);
      this.checkoutViewModelCreator = DeliveryCheckoutViewModelCreator.create(cartUseCaseProvider, paymentUseCaseProvider, snoosendUseCaseProvider, featureToggleProvider, priceTipsUseCaseProvider, storeProvider);
      this.checkoutViewModelHolderProvider = DeliveryCheckoutViewModelFactory.create(checkoutViewModelCreator);
      this.locationsUseCaseProvider = SnoosendThirdUseCaseFactory.create(kmmUseCaseProvider);
      this.selectUsedAddressesViewModelProvider = SelectUsedAddressesViewModelFactory.create(snoosendUseCaseProvider, locationsUseCaseProvider);
      this.scheduleUseCaseProvider = SnoosendScheduleUseCaseFactory.create(kmmUseCaseProvider);
      this.scheduleFactory = SnoosendScheduleViewModelProvider.create(scheduleUseCaseProvider);
      this.scheduleViewModelHolderProvider = ScheduleViewModelFactoryImpl_Factory.create(scheduleFactory);
      this.locationProvider = new LocationProvider(dependencies);
      this.addressRepositoryProvider = new AddressRepositoryProvider(dependencies);
      this.addressUseCaseProvider = AddressUseCase_Factory.create(addressRepositoryProvider);
      this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(dependencies);
      this.pickupEtaUseCaseProvider = SnoosendFourthUseCaseFactory.create(kmmUseCaseProvider);
      this.mainPageFactory = SnoosendMainPageViewModelProvider.create(analyticsProvider, locationProvider, addressUseCaseProvider, contentCaptureMapperProvider, networkStatusTrackerProvider, pickupEtaUseCaseProvider, estimationAndPriceUseCaseProvider, snoosendUseCaseProvider, contentCaptureSourceProvider, storeProvider);
      this.mainPageViewProvider = SnoosendMainPageViewModelFactoryImpl_Factory.create(mainPageFactory);
    }

    /**
     * Field order follows the members injector calls; the view model factory is created on each
     * call because its provider is not memoized.
     */
    private DeliveryCheckoutFragment injectDeliveryCheckoutFragment(
        DeliveryCheckoutFragment instance) {
      DeliveryCheckoutFragment_MembersInjector.injectViewModelFactory(instance, checkoutViewModelHolderProvider.get());
      DeliveryCheckoutFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryCheckoutFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryCheckoutFragment_MembersInjector.injectGooglePay(instance, Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient()));
      DeliveryCheckoutFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private DeliveryDetailFragment injectDeliveryDetailFragment(DeliveryDetailFragment instance) {
      // A new tracker and a new formatter are built for each injection, not shared with other
      // screens.
      DeliveryDetailFragment_MembersInjector.injectDetailTracker(instance, createDeliveryDetailTracker());
      DeliveryDetailFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      DeliveryDetailFragment_MembersInjector.injectTimeFormatter(instance, createTimeFormatter());
      // Unscoped provider: each call to get builds a new presenter, so each fragment instance has
      // its own.
      DeliveryDetailFragment_MembersInjector.injectPresenter(instance, detailPresenterProvider.get());
      DeliveryDetailFragment_MembersInjector.injectUserStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      return instance;
    }

    private VelriRexContainerFragment injectVelriRexContainerFragment(
        VelriRexContainerFragment instance) {
      // The container receives the FeatureManager under the name feature manager; it is the same
      // object the other screens get.
      DeliveryNavContainerFragmentMembersInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private DeliveryTariffsWebViewFragment injectDeliveryTariffsWebViewFragment(
        DeliveryTariffsWebViewFragment instance) {
      DeliveryTariffsWebViewFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryTariffsWebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryTariffsWebViewFragment_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      DeliveryTariffsWebViewFragment_MembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      return instance;
    }

    private DeliveryTimeBottomSheet injectDeliveryTimeBottomSheet(DeliveryTimeBottomSheet instance) {
      DeliveryTimeBottomSheet_MembersInjector.injectTimeFormatter(instance, createTimeFormatter());
      return instance;
    }

    private DeliveryVoucherBottomSheet injectDeliveryVoucherBottomSheet(
        DeliveryVoucherBottomSheet instance) {
      DeliveryVoucherFragment_MembersInjector.injectViewModelFactory(instance, voucherViewModelFactoryProvider.get());
      return instance;
    }

    private DeliveryWebViewFragment injectDeliveryWebViewFragment(DeliveryWebViewFragment instance) {
      DeliveryWebViewFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      DeliveryWebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      DeliveryWebViewFragment_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      DeliveryWebViewFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private OrderTrackingWebViewFragment injectOrderTrackingWebViewFragment(
        OrderTrackingWebViewFragment instance) {
      OrderTrackingWebViewFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      // Tracking and tracking settings come only from dependencies; no other screen here is given
      // them.
      OrderTrackingWebViewFragment_MembersInjector.injectTracking(instance, Preconditions.checkNotNullFromComponent(dependencies.getChatLauncher()));
      OrderTrackingWebViewFragment_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(dependencies.getAppConfig()));
      OrderTrackingWebViewFragment_MembersInjector.injectTrackingSettings(instance, Preconditions.checkNotNullFromComponent(dependencies.getDeviceIdentifier()));
      OrderTrackingWebViewFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      OrderTrackingWebViewFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      OrderTrackingWebViewFragment_MembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      return instance;
    }

    private SelectAddressesFragment injectSelectAddressesFragment(SelectAddressesFragment instance) {
      SelectAddressesFragment_MembersInjector.injectViewModelFactory(instance, selectAddressesViewProvider.get());
      SelectAddressesFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      SelectAddressesFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      SelectAddressesFragment_MembersInjector.injectTimeFormatter(instance, createTimeFormatter());
      SelectAddressesFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      return instance;
    }

    private SelectUsedAddressesFragment injectSelectUsedAddressesFragment(
        SelectUsedAddressesFragment instance) {
      SelectUsedAddressesFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      SelectUsedAddressesFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      // The fragment receives the provider itself, not an instance.
      SelectUsedAddressesFragment_MembersInjector.injectViewModel(instance, selectUsedAddressesViewModelProvider);
      return instance;
    }

    private SnoosendMainPageFragment injectSnoosendMainPageFragment(
        SnoosendMainPageFragment instance) {
      // Each injection asks the main page factory provider for a new object; its inputs are
      // resolved at that moment.
      SnoosendMainPageFragment_MembersInjector.injectViewModelFactory(instance, mainPageViewProvider.get());
      SnoosendMainPageFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private SnoosendScheduleFragment injectSnoosendScheduleFragment(
        SnoosendScheduleFragment instance) {
      SnoosendScheduleFragment_MembersInjector.injectFactory(instance, scheduleViewModelHolderProvider.get());
      return instance;
    }

    /**
     * Every public inject method below just forwards to the matching private injector, which
     * performs the field injection.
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
     * The providers below fetch from dependencies on every get and do not cache the result. A null
     * value throws when it is requested, not when the component is built.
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
     * Reads locationProvider2 from dependencies, not a method with the same name as this class.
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

    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private final DeliveryDependencies dependencies;

      AddressRepositoryProvider(DeliveryDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAddressRepository());
      }
    }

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
