/*
 * Wires the cart feature's screens to their dependencies using Dagger's Provider and Preconditions
 * helpers. createComponentFactory returns a factory whose create null-checks a
 * CartScreenDependencies object and builds a component with a new CartModule. The component's
 * constructor runs initialize once, which fills every provider field. Most leaf providers forward
 * to a getter on the dependencies object, some are lambdas over CartModule methods, and the view
 * model factories are composed from these. Each inject method hands off to a bind method that
 * pushes a provider, a factory object, or a value read straight from the dependencies into the
 * target screen.
 */
package com.calleria.cart.di;

import android.content.Context;

import com.calleria.cart.presentation.CartActivity;
import com.calleria.cart.presentation.cart.CartFragment;
import com.calleria.cart.presentation.cart.CartFragment_MembersInjector;
import com.calleria.cart.presentation.cart.CartLocalStore;
import com.calleria.cart.presentation.cart.CartNavigationTarget;
import com.calleria.cart.presentation.cart.CartLocalStore_Factory;
import com.calleria.cart.presentation.cart.CartViewModel;
import com.calleria.cart.presentation.cart.CartViewModel_Factory;
import com.calleria.cart.presentation.cart.CartWheelPickerBottomSheet;
import com.calleria.cart.presentation.cart.changes.CartChangesBottomSheet;
import com.calleria.cart.presentation.cart.changes.CartChangesBottomSheet_MembersInjector;
import com.calleria.cart.presentation.cart.changes.CartChangesViewModel;
import com.calleria.cart.presentation.cart.changes.CartChangesViewModel_Factory;
import com.calleria.cart.presentation.cart.voucher.VoucherAppliedBottomSheet;
import com.calleria.cart.presentation.cart.voucher.VoucherAppliedBottomSheet_MembersInjector;
import com.calleria.cart.presentation.cart.voucher.VoucherAppliedViewModel;
import com.calleria.cart.presentation.cart.voucher.VoucherAppliedViewModel_Factory;
import com.calleria.cart.presentation.checkout.CheckoutFragment;
import com.calleria.cart.presentation.checkout.CheckoutFragment_MembersInjector;
import com.calleria.cart.presentation.checkout.CheckoutViewModelHolder;
import com.calleria.cart.presentation.checkout.CheckoutViewModelFactory_Impl;
import com.calleria.cart.presentation.checkout.CheckoutViewModel_Factory;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartFragment;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartFragmentMembersInjector;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartNavigationTarget;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartViewModel2;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartViewModelFactoryImpl;
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderCartViewModel_Factory;
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationActivity;
import com.calleria.cart.presentation.selectDeliveryLocation.DeliveryLocationCheckoutV1Fragment;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.DeliveryFeeRepository;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheetMembersInjector;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerViewModel;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerViewModelFactory;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerModule;
import com.calleria.utils.timer.TimerUseCase;
import com.calleria.utils.timer.TimerUseCaseFactory;
import com.google.gson.Gson;
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCaseFactory;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelFactory;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelOwner;
import com.obnerel.albevo.voucher.presentation.VoucherViewModelProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.checkout.domain.usecase.CheckoutUseCase;
import com.albevo.core.google_pay.GooglePayClient;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.order.domain.usecase.OrdersUseCase;

import app.address.usecase.AddressUseCase;
import app.address.data.AddressRepository;
import app.AppUseCase;
import app.creditcards.repository.CreditCardRepository;
import cart.injection.CartActivityInjector;
import app.creditcards.usecase.CreditCardsUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import deliverylocation.DeliveryLocationActivity_MembersInjector;
import deliverylocation.DeliveryLocationCheckoutV1Fragment_MembersInjector;
import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;
import app.seltaria.service.SeltaRiaService;
import location.LocationRepository;
import evviNo.presentation.MerchantMapStore;
import payment3.PaymentTypeService;
import cart.promotion.CartPromotionBannerSource;
import strings.StringProvider;
import voucher2.CartSummaryFetcher;
import app.profile2.ProfileLoader;
import voucher2.VoucherFetcher;
import voucher2.VoucherFlowUseCase;

/**
 * Static holder only; the private constructor below blocks instances, so callers reach the graph
 * through createComponentFactory.
 */
public final class CartComponentFactories {
    private CartComponentFactories() {}

    /**
     * Returns a new factory object on every call; the factory keeps no state, so each component it
     * creates gets its own provider graph.
     */
    public static CartComponent.Factory createComponentFactory() {
        return new CartComponentFactoryImpl();
    }

    /**
     * Keeps the concrete component type private, so callers see what create returns only through
     * the CartComponent interface.
     */
    private static final class CartComponentFactoryImpl implements CartComponent.Factory {
        @Override
        public CartComponent create(CartScreenDependencies dependencies) {
            // Fails at once with a NullPointerException when dependencies is null, instead of
            // later at the first get() of a forwarding provider.
            Preconditions.checkNotNull(dependencies);
            // A new CartModule per component means the module-backed lambdas and SingleCheck
            // caches of separate components never share state.
            return new CartComponentImpl(new CartModule(), dependencies);
        }
    }

    /**
     * Holds one provider graph per component; the fields are written only inside initialize and
     * are read afterwards by the bind methods.
     */
    private static final class CartComponentImpl implements CartComponent {

        /**
         * Read directly by the bind methods, which pull the store, analytics, feature toggles,
         * cart use case, Google Pay client and event sender from it instead of through the
         * provider fields.
         */
        private final CartScreenDependencies dependencies;

        private final CartComponentImpl self = this;

        /**
         * Forwards to getOrdersUseCase(); passed to both the cart and the checkout view model
         * factories.
         */
        private Provider<OrdersUseCase> ordersUseCaseProvider;

        /**
         * Holds the getCartSyncUseCase() result under the CartRepository type; shared by the cart,
         * checkout, cart-changes and group-order-cart view model factories.
         */
        private Provider<CartRepository> cartOrderUseCase2Provider;

        /**
         * Either called inside, or passed to, the module-backed providers for the profile loader,
         * group order use case, SeltaRiaService, promotion banner source and order use case.
         */
        private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

        /**
         * Not cached: every get() calls CartModule.provideProfileLoader again with a fresh
         * KMMUseCaseProvider lookup.
         */
        private Provider<ProfileLoader> checkoutUseCase2Provider;

        /**
         * Filled by ProfileLoaderProvider, which returns getVoucherFetcher(); only the cart view
         * model factory reads it.
         */
        private Provider<VoucherFetcher> getShopRepositoryProvider;

        /**
         * Shared by the cart and voucher-applied view models, so both read cart summaries through
         * the same dependency getter.
         */
        private Provider<CartSummaryFetcher>
                cartSummaryFetcherProvider;

        /**
         * Reads getStore(); passed to the cart, checkout, delivery location use case, delivery
         * location view model and group-order-cart factories.
         */
        private Provider<UserStore> storeRepositoryProvider;

        /**
         * The most widely shared provider: it reaches the cart, checkout, voucher, cart-changes,
         * delivery location and group-order-cart factories.
         */
        private Provider<AnalyticsSender> analyticsTrackerProvider;

        private Provider<FeatureManager> featureTogglesProvider;

        private Provider<DeliveryFeeRepository> merchantRepositoryProvider;

        /**
         * Filled from getMerchantCartProvider() under the DeliveryFeeDialogBuilder type; read only
         * by the cart view model factory.
         */
        private Provider<DeliveryFeeDialogBuilder>
                merchantLocalStoreProvider;

        /**
         * Shared by the cart view model factory and the delivery location use case factory.
         */
        private Provider<LocationRepository> locationRepositoryProvider;

        private Provider<AppUseCase>
                appUseCaseProvider;

        /**
         * Built by MerchantUseCaseFactory from appUseCaseProvider; the same provider feeds both
         * the cart view model and the wheel picker view model.
         */
        private Provider<MerchantUseCase> bindMerchantUseCaseProvider;

        private Provider<CartFacade> cartUseCase2Provider;

        private Provider<StringProvider> stringProviderProvider;

        private Provider<AddressUseCase>
                addressUseCaseProvider;

        private Provider<MerchantMapStore>
                merchantMapStoreProvider;

        /**
         * Not cached: each get() calls CartModule.provideGroupOrderUseCase again; both the cart
         * and group-order-cart view model factories receive this provider.
         */
        private Provider<GroupOrderUseCase> groupOrderUseCaseProvider;

        /**
         * Context from the dependencies; used by CartLocalStore_Factory and by the delivery
         * location use case factory.
         */
        private Provider<Context> contextProvider;

        private Provider<CartLocalStore> cartRepositoryProvider;

        /**
         * The only provider here built from TimerModule.getInstance() instead of from the screen
         * dependencies.
         */
        private Provider<TimerUseCase> bindTimerUseCaseProvider;

        /**
         * Wrapped in SingleCheck, so the first SeltaRiaService built is handed out again on later
         * get() calls within this component.
         */
        private Provider<SeltaRiaService> getPromoRepository;

        /**
         * Also SingleCheck-wrapped, so CartModule.provideCartPromotionBannerSource is not called
         * again once a banner source has been cached.
         */
        private Provider<CartPromotionBannerSource> cartPromotionBannerSourceProvider;

        /**
         * Not cached: each get() calls provideNavigationBus(); the group order screen gets its bus
         * from a separate module method.
         */
        private Provider<NavigationEvents<CartNavigationTarget>> cartNavigatorProvider;

        /**
         * CartFragment receives this provider itself rather than a built view model, so the
         * fragment decides when and how often get() runs.
         */
        private Provider<CartViewModel> cartViewModelProvider;

        private Provider<CheckoutUseCase> checkoutUseCaseProvider;

        /**
         * Filled from getCartUseCaseProvider() under the CartSummaryUseCase type; read only by the
         * checkout view model factory.
         */
        private Provider<CartSummaryUseCase> cartUseCaseProvider2;

        private Provider<PaymentTypeService> paymentTypeServiceProvider;

        private Provider<GooglePayClient> googlePayClientProvider;

        /**
         * Combines the payment type service and Google Pay client providers; checkout is its only
         * consumer.
         */
        private Provider<PaymentUseCase> bindPaymentUseCaseProvider;

        private Provider<CreditCardRepository> credProvider;

        /**
         * Not cached: each get() constructs a new CreditCardsUseCase.
         */
        private Provider<CreditCardsUseCase> orderPaymentInteractorProvider;

        private Provider<Gson> gsonProvider;

        /**
         * Each get() calls CartModule.provideOrderUseCase; only the checkout view model factory
         * receives it.
         */
        private Provider<OrderUseCase> kmmOrderUseCaseProvider;

        private CheckoutViewModel_Factory checkoutViewModelProvider;

        /**
         * bindCheckoutFragment injects the result of its get(), not the provider.
         */
        private Provider<CheckoutViewModelHolder> checkoutViewModelFactoryProvider;

        private Provider<VoucherFlowUseCase>
                voucherFlowUseCaseProvider;

        private VoucherViewModelProvider voucherViewModelProvider;

        private Provider<VoucherViewModelOwner> voucherViewModelFactoryProvider;

        /**
         * Built from the cart summary fetcher alone and injected as a provider into
         * VoucherAppliedBottomSheet.
         */
        private Provider<VoucherAppliedViewModel> voucherAppliedViewModelProvider;

        /**
         * Built from the cart sync repository and analytics; injected as a provider into
         * CartChangesBottomSheet.
         */
        private Provider<CartChangesViewModel> cartChangesViewModelProvider;

        private Provider<AddressRepository> addressRepositoryProvider;

        /**
         * Composes address repository, store, location repository and context; consumed only by
         * the delivery location view model factory.
         */
        private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

        private Provider<GeofencingUseCase> geofencingUseCaseProvider;

        private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

        /**
         * Shared by the delivery location and group-order-cart view model factories.
         */
        private Provider<CartUseCase> cartItemsUseCaseProvider;

        /**
         * Reaches DeliveryLocationCheckoutV1Fragment as a provider through
         * DeliveryLocationDialogMembersInjector.
         */
        private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

        /**
         * Depends only on the merchant use case built from AppUseCase; injected as a provider into
         * CartWheelPickerBottomSheet.
         */
        private Provider<WheelPickerViewModel> provideCartWheelPickerViewModelProvider;

        /**
         * Separate from cartNavigatorProvider: each get() calls provideGroupOrderNavigationBus().
         */
        private Provider<NavigationEvents<GroupOrderCartNavigationTarget>>
                groupOrderCartNavigatorProvider;

        /**
         * Kept as the factory type itself so it can be handed to
         * GroupOrderCartViewModelFactoryImpl.create.
         */
        private GroupOrderCartViewModel_Factory groupOrderCartViewModelProvider;

        /**
         * bindGroupOrderCartFragment injects the result of its get(), not the provider.
         */
        private Provider<GroupOrderCartViewModel2> groupOrderCartViewModelFactoryProvider;

        /**
         * Called only from CartComponentFactoryImpl.create in this file, which has already
         * null-checked the dependencies.
         */
        private CartComponentImpl(CartModule cartModuleParam, CartScreenDependencies cartScreenDependenciesParam) {

            // The bind methods read this field; the forwarding providers each keep their own
            // reference, passed through their constructors in initialize.
            this.dependencies = cartScreenDependenciesParam;
            // Wires the whole provider graph during construction, so every field is set before any
            // inject method can be called.
            initialize(cartModuleParam, cartScreenDependenciesParam);

        }

        /**
         * Order of assignments matters: Java evaluates each create(...) argument when that line
         * runs, so any field passed to a factory must already be assigned above it, or the factory
         * would hold null. Lambdas such as the ones calling kmmUseCaseProvider.get() or
         * credProvider.get() read the field only when invoked, so they depend less on order.
         */
        private void initialize(final CartModule cartModuleParam, final CartScreenDependencies cartScreenDependenciesParam) {
            this.ordersUseCaseProvider =
                    new OrdersUseCaseProvider(cartScreenDependenciesParam);
            this.cartOrderUseCase2Provider =
                    new CartRepositoryProvider(cartScreenDependenciesParam);
            this.kmmUseCaseProvider =
                    new KmmUseCaseProviderProvider(cartScreenDependenciesParam);
            // checkNotNullFromProvides throws a NullPointerException when provideProfileLoader
            // returns null, so a bad module result fails at that get().
            this.checkoutUseCase2Provider =
                    () -> Preconditions.checkNotNullFromProvides(cartModuleParam.provideProfileLoader(kmmUseCaseProvider.get()));
            this.getShopRepositoryProvider =
                    new ProfileLoaderProvider(cartScreenDependenciesParam);
            this.cartSummaryFetcherProvider =
                    new CartSummaryFetcherProvider(cartScreenDependenciesParam);
            this.storeRepositoryProvider =
                    new UserStoreProvider(cartScreenDependenciesParam);
            this.analyticsTrackerProvider =
                    new AnalyticsSenderProvider(cartScreenDependenciesParam);
            this.featureTogglesProvider =
                    new FeatureManagerProvider(cartScreenDependenciesParam);
            this.merchantRepositoryProvider =
                    new DeliveryFeeRepositoryProvider(cartScreenDependenciesParam);
            this.merchantLocalStoreProvider =
                    new DeliveryFeeDialogBuilderProvider(cartScreenDependenciesParam);
            this.locationRepositoryProvider =
                    new LocationRepositoryProvider(cartScreenDependenciesParam);
            this.appUseCaseProvider =
                    new AppUseCaseProvider(cartScreenDependenciesParam);
            // Must come after appUseCaseProvider, since the factory receives that field's value at
            // this moment.
            this.bindMerchantUseCaseProvider =
                    MerchantUseCaseFactory.create(appUseCaseProvider);
            this.cartUseCase2Provider =
                    new CartFacadeProvider(cartScreenDependenciesParam);
            this.stringProviderProvider =
                    new StringProviderProvider(cartScreenDependenciesParam);
            this.addressUseCaseProvider =
                    new AddressUseCaseProvider(cartScreenDependenciesParam);
            this.merchantMapStoreProvider =
                    new MerchantMapStoreProvider(cartScreenDependenciesParam);
            this.groupOrderUseCaseProvider =
                    () -> Preconditions.checkNotNullFromProvides(cartModuleParam.provideGroupOrderUseCase(
                                    kmmUseCaseProvider.get()));
            this.contextProvider =
                    new ContextProvider(cartScreenDependenciesParam);
            // Needs contextProvider, assigned just above.
            this.cartRepositoryProvider =
                    CartLocalStore_Factory.create(contextProvider);
            // Takes nothing from the screen dependencies; the timer use case comes from
            // TimerModule.getInstance().
            this.bindTimerUseCaseProvider =
                    TimerUseCaseFactory.create(TimerModule.getInstance());
            // Fully qualified so it resolves to the PaymentUseCaseFactory in this package, not the
            // imported one used further down for the payment use case; SingleCheck then keeps the
            // first instance for later get() calls.
            this.getPromoRepository =
                    dagger.internal.SingleCheck.provider(com.calleria.cart.di.PaymentUseCaseFactory.create(cartModuleParam,
                                    kmmUseCaseProvider));
            // The cast gives the lambda a concrete Provider target type for SingleCheck.provider;
            // after the first successful get(), the cached banner source is returned instead of
            // calling the module again.
            this.cartPromotionBannerSourceProvider =
                    dagger.internal.SingleCheck.provider((Provider<CartPromotionBannerSource>) () -> Preconditions.checkNotNullFromProvides(
                                    cartModuleParam.provideCartPromotionBannerSource(kmmUseCaseProvider.get())));
            // Not cached here, so provideNavigationBus() runs on every get(); whether that yields
            // one shared bus depends on CartModule.
            this.cartNavigatorProvider =
                    () -> Preconditions.checkNotNullFromProvides(cartModuleParam.provideNavigationBus());
            // Arguments must stay in the order of CartViewModel_Factory.create's parameters; there
            // are 22, all assigned above. Of these, getPromoRepository and
            // cartPromotionBannerSourceProvider are SingleCheck-wrapped, while the forwarding
            // providers and module lambdas are not cached here.
            this.cartViewModelProvider =
                    CartViewModel_Factory.create(ordersUseCaseProvider,
                                    cartOrderUseCase2Provider,
                                    checkoutUseCase2Provider,
                                    getShopRepositoryProvider,
                                    cartSummaryFetcherProvider,
                                    storeRepositoryProvider,
                                    analyticsTrackerProvider,
                                    featureTogglesProvider,
                                    merchantRepositoryProvider,
                                    merchantLocalStoreProvider,
                                    locationRepositoryProvider,
                                    bindMerchantUseCaseProvider,
                                    cartUseCase2Provider,
                                    stringProviderProvider,
                                    addressUseCaseProvider,
                                    merchantMapStoreProvider,
                                    groupOrderUseCaseProvider,
                                    cartRepositoryProvider,
                                    bindTimerUseCaseProvider,
                                    getPromoRepository,
                                    cartPromotionBannerSourceProvider,
                                    cartNavigatorProvider);
            this.checkoutUseCaseProvider =
                    new CheckoutUseCaseProvider(cartScreenDependenciesParam);
            this.cartUseCaseProvider2 =
                    new CartSummaryUseCaseProvider(cartScreenDependenciesParam);
            this.paymentTypeServiceProvider =
                    new PaymentTypeServiceProvider(cartScreenDependenciesParam);
            this.googlePayClientProvider =
                    new GooglePayClientProvider(cartScreenDependenciesParam);
            // This is the imported PaymentUseCaseFactory, distinct from the same-package one used
            // for getPromoRepository.
            this.bindPaymentUseCaseProvider =
                    PaymentUseCaseFactory.create(paymentTypeServiceProvider,
                                    googlePayClientProvider);
            this.credProvider =
                    new CreditCardRepositoryProvider(cartScreenDependenciesParam);
            // Wraps whatever repository credProvider returns at the moment get() is called.
            this.orderPaymentInteractorProvider =
                    () -> new CreditCardsUseCase(credProvider.get());
            this.gsonProvider =
                    new GsonProvider(cartScreenDependenciesParam);
            // Like the other KMM-derived lambdas, it reads kmmUseCaseProvider on each invocation,
            // not once here.
            this.kmmOrderUseCaseProvider =
                    () -> Preconditions.checkNotNullFromProvides(cartModuleParam.provideOrderUseCase(
                                    kmmUseCaseProvider.get()));
            // Held as the concrete CheckoutViewModel_Factory type because
            // CheckoutViewModelFactory_Impl.create takes it in that form.
            // Argument order must match the factory's parameter list.
            this.checkoutViewModelProvider =
                    CheckoutViewModel_Factory.create(checkoutUseCaseProvider,
                                    cartOrderUseCase2Provider,
                                    cartUseCaseProvider2,
                                    bindPaymentUseCaseProvider,
                                    ordersUseCaseProvider,
                                    analyticsTrackerProvider,
                                    orderPaymentInteractorProvider,
                                    storeRepositoryProvider,
                                    gsonProvider,
                                    featureTogglesProvider,
                                    kmmOrderUseCaseProvider);

            // The wrapped factory is what CheckoutFragment gets: bindCheckoutFragment calls get()
            // on this provider at each injection.
            this.checkoutViewModelFactoryProvider =
                    CheckoutViewModelFactory_Impl.create(checkoutViewModelProvider);
            this.voucherFlowUseCaseProvider =
                    new VoucherFlowUseCaseProvider(cartScreenDependenciesParam);
            // The field keeps the type VoucherViewModelProvider.create returns and passes it
            // straight to VoucherViewModelFactory.create below.
            this.voucherViewModelProvider =
                    VoucherViewModelProvider.create(voucherFlowUseCaseProvider,
                                    analyticsTrackerProvider);
            this.voucherViewModelFactoryProvider =
                    VoucherViewModelFactory.create(voucherViewModelProvider);
            // Uses the same cartSummaryFetcherProvider as the cart view model factory.
            this.voucherAppliedViewModelProvider =
                    VoucherAppliedViewModel_Factory.create(cartSummaryFetcherProvider);
            // Shares the cart sync repository and analytics providers with the cart view model
            // factory.
            this.cartChangesViewModelProvider =
                    CartChangesViewModel_Factory.create(cartOrderUseCase2Provider, analyticsTrackerProvider);
            this.addressRepositoryProvider =
                    new AddressRepositoryProvider(cartScreenDependenciesParam);
            // Reuses the store, location and context providers assigned earlier rather than
            // creating new forwarding providers.
            this.deliveryLocationUseCaseProvider =
                    DeliveryLocationUseCaseFactory.create(addressRepositoryProvider,
                                    storeRepositoryProvider,
                                    locationRepositoryProvider,
                                    contextProvider);
            this.geofencingUseCaseProvider =
                    new GeofencingUseCaseProvider(cartScreenDependenciesParam);
            this.networkStatusTrackerProvider =
                    new NetworkStatusTrackerProvider(cartScreenDependenciesParam);
            this.cartItemsUseCaseProvider =
                    new CartUseCaseProvider(cartScreenDependenciesParam);
            // Six inputs; cartItemsUseCaseProvider must be assigned just above, since the factory
            // receives its current value.
            this.deliveryLocationViewModelProvider =
                    DeliveryLocationViewModelFactory.create(deliveryLocationUseCaseProvider,
                                    geofencingUseCaseProvider,
                                    analyticsTrackerProvider,
                                    storeRepositoryProvider,
                                    networkStatusTrackerProvider,
                                    cartItemsUseCaseProvider);
            // Reuses bindMerchantUseCaseProvider, so the wheel picker and the cart view model both
            // get their merchant use case through the same AppUseCase getter.
            this.provideCartWheelPickerViewModelProvider =
                    WheelPickerViewModelFactory.create(bindMerchantUseCaseProvider);
            this.groupOrderCartNavigatorProvider =
                    () -> Preconditions.checkNotNullFromProvides(cartModuleParam.provideGroupOrderNavigationBus());
            // Arguments must follow GroupOrderCartViewModel_Factory.create's order; it reuses the
            // group order use case lambda also given to the cart view model.
            this.groupOrderCartViewModelProvider =
                    GroupOrderCartViewModel_Factory.create(cartOrderUseCase2Provider,
                                    storeRepositoryProvider,
                                    groupOrderUseCaseProvider,
                                    cartItemsUseCaseProvider,
                                    analyticsTrackerProvider,
                                    groupOrderCartNavigatorProvider);
            // Wrapped like the checkout factory, so the fragment receives a factory object from
            // get() rather than a provider.
            this.groupOrderCartViewModelFactoryProvider =
                    GroupOrderCartViewModelFactoryImpl.create(groupOrderCartViewModelProvider);
        }

        /**
         * Each public inject method forwards to its bind method and discards the returned target;
         * the bind methods hold all injection logic.
         */
        @Override
        public void injectDeliveryLocationActivity(DeliveryLocationActivity activity) {
            bindDeliveryLocationActivity(activity);
        }

        @Override
        public void injectCartActivity(CartActivity activity) {
            bindCartActivity(activity);
        }

        @Override
        public void injectCartChangesBottomSheet(CartChangesBottomSheet bottomSheet) {
            bindCartChangesBottomSheet(bottomSheet);
        }

        @Override
        public void injectCartFragment(CartFragment fragment) {
            bindCartFragment(fragment);
        }

        @Override
        public void injectCheckoutFragment(CheckoutFragment fragment) {
            bindCheckoutFragment(fragment);
        }

        @Override
        public void injectDeliveryLocationCheckoutV1Fragment(DeliveryLocationCheckoutV1Fragment fragment) {
            bindDeliveryLocationFragment(fragment);
        }

        @Override
        public void injectCartWheelPickerBottomSheet(CartWheelPickerBottomSheet bottomSheet) {
            bindCartWheelPickerBottomSheet(bottomSheet);
        }

        @Override
        public void injectVoucherAppliedBottomSheet(VoucherAppliedBottomSheet bottomSheet) {
            bindVoucherAppliedBottomSheet(bottomSheet);
        }

        @Override
        public void injectGroupOrderCartFragment(GroupOrderCartFragment fragment) {
            bindGroupOrderCartFragment(fragment);
        }

        private CartActivity bindCartActivity(CartActivity activity) {
            // Both values come straight from the dependencies; if getStore() returns null, the
            // Google Pay client is already set on the activity when the NullPointerException is
            // thrown.
            CartActivityInjector.injectGooglePayClient(activity, Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient()));
            CartActivityInjector.injectStore(activity, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            return activity;
        }

        private CartChangesBottomSheet bindCartChangesBottomSheet(CartChangesBottomSheet bottomSheet) {
            // Injects the provider, so the bottom sheet decides when to obtain a
            // CartChangesViewModel.
            CartChangesBottomSheet_MembersInjector.injectViewModel(bottomSheet, cartChangesViewModelProvider);
            return bottomSheet;
        }

        private CartFragment bindCartFragment(CartFragment fragment) {
            // Only the view model arrives as a provider; the next five values are fetched from the
            // dependencies now, and a null from any getter throws with the earlier fields already
            // set.
            CartFragment_MembersInjector.injectViewModelFactory(fragment, cartViewModelProvider);
            CartFragment_MembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            CartFragment_MembersInjector.injectCartUseCase(fragment, Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase()));
            CartFragment_MembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            CartFragment_MembersInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            // The navigator comes from getMerchantPageEventSender(), not from
            // cartNavigatorProvider, which reaches only the view model factory.
            CartFragment_MembersInjector.injectNavigator(fragment, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender()));
            return fragment;
        }

        private CartWheelPickerBottomSheet bindCartWheelPickerBottomSheet(CartWheelPickerBottomSheet bottomSheet) {
            // The view model provider is the one built from the merchant use case; the store comes
            // straight from the dependencies.
            WheelPickerBottomSheetMembersInjector.injectViewModel(bottomSheet, provideCartWheelPickerViewModelProvider);
            WheelPickerBottomSheetMembersInjector.injectStore(bottomSheet, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            return bottomSheet;
        }

        private CheckoutFragment bindCheckoutFragment(CheckoutFragment fragment) {
            // Unlike CartFragment, this fragment receives the object from get() at injection time,
            // so each injection calls the CheckoutViewModelFactory_Impl provider once.
            CheckoutFragment_MembersInjector.injectViewModelFactory(fragment, checkoutViewModelFactoryProvider.get());
            CheckoutFragment_MembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            CheckoutFragment_MembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            CheckoutFragment_MembersInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            // The same getter googlePayClientProvider forwards to for the payment use case and
            // bindCartActivity calls directly.
            CheckoutFragment_MembersInjector.injectGooglePay(fragment, Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient()));
            return fragment;
        }

        private DeliveryLocationActivity bindDeliveryLocationActivity(DeliveryLocationActivity activity) {
            // The feature manager is the only member injected into this activity.
            DeliveryLocationActivity_MembersInjector.injectFeatureManager(activity, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            return activity;
        }

        private DeliveryLocationCheckoutV1Fragment bindDeliveryLocationFragment(DeliveryLocationCheckoutV1Fragment fragment) {
            // Two injectors fill this fragment: the dialog members first, then its own store
            // through DeliveryLocationCheckoutV1Fragment_MembersInjector, so getStore() is called
            // twice.
            DeliveryLocationDialogMembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            DeliveryLocationDialogMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
            DeliveryLocationDialogMembersInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            // A provider again, letting the fragment obtain the delivery location view model when
            // it needs it.
            DeliveryLocationDialogMembersInjector.injectViewModelProvider(fragment, deliveryLocationViewModelProvider);
            DeliveryLocationCheckoutV1Fragment_MembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            return fragment;
        }

        private GroupOrderCartFragment bindGroupOrderCartFragment(GroupOrderCartFragment fragment) {
            // Same pattern as checkout: a factory object from get() rather than a provider.
            GroupOrderCartFragmentMembersInjector.injectViewModelFactory(fragment, groupOrderCartViewModelFactoryProvider.get());
            GroupOrderCartFragmentMembersInjector.injectFeatureToggle(fragment, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            GroupOrderCartFragmentMembersInjector.injectStore(fragment, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            // Uses getMerchantPageEventSender() like CartFragment; groupOrderCartNavigatorProvider
            // reaches only the view model factory.
            GroupOrderCartFragmentMembersInjector.injectNavigator(fragment, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender()));
            return fragment;
        }

        private VoucherAppliedBottomSheet bindVoucherAppliedBottomSheet(VoucherAppliedBottomSheet bottomSheet) {
            // The provider is the only input; no dependencies getter runs during this injection.
            VoucherAppliedBottomSheet_MembersInjector.injectViewModel(bottomSheet, voucherAppliedViewModelProvider);
            return bottomSheet;
        }

        // Providers below read their instance from the screen dependencies on every get().
        private static final class OrdersUseCaseProvider implements Provider<OrdersUseCase> {
            private final CartScreenDependencies dependencies;

            OrdersUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public OrdersUseCase get() {
                // checkNotNullFromComponent throws a NullPointerException when the getter returns
                // null, so a missing dependency fails at the first get(), not when the component
                // is created.
                return Preconditions.checkNotNullFromComponent(dependencies.getOrdersUseCase());
            }
        }

        private static final class CartRepositoryProvider implements Provider<CartRepository> {
            private final CartScreenDependencies dependencies;

            CartRepositoryProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartRepository get() {
                // Returns getCartSyncUseCase() under the CartRepository type.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartSyncUseCase());
            }
        }

        private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
            private final CartScreenDependencies dependencies;

            KmmUseCaseProviderProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KMMUseCaseProvider get() {
                // Because this forwards on every get(), the KMM-backed module lambdas look up the
                // KMMUseCaseProvider anew each time they run.
                return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
            }
        }

        private static final class ProfileLoaderProvider implements Provider<VoucherFetcher> {
            private final CartScreenDependencies dependencies;

            ProfileLoaderProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VoucherFetcher get() {
                // Returns the VoucherFetcher from getVoucherFetcher(); it backs
                // getShopRepositoryProvider.
                return Preconditions.checkNotNullFromComponent(dependencies.getVoucherFetcher());
            }
        }

        private static final class CartSummaryFetcherProvider implements Provider<CartSummaryFetcher> {
            private final CartScreenDependencies dependencies;

            CartSummaryFetcherProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartSummaryFetcher get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartSummaryFetcher());
            }
        }

        private static final class UserStoreProvider implements Provider<UserStore> {
            private final CartScreenDependencies dependencies;

            UserStoreProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStore());
            }
        }

        private static final class AnalyticsSenderProvider implements Provider<AnalyticsSender> {
            private final CartScreenDependencies dependencies;

            AnalyticsSenderProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        private static final class FeatureManagerProvider implements Provider<FeatureManager> {
            private final CartScreenDependencies dependencies;

            FeatureManagerProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
            }
        }

        private static final class DeliveryFeeRepositoryProvider implements Provider<DeliveryFeeRepository> {
            private final CartScreenDependencies dependencies;

            DeliveryFeeRepositoryProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeRepository get() {
                // Returns getMerchantProvider() under the DeliveryFeeRepository type.
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantProvider());
            }
        }

        private static final class DeliveryFeeDialogBuilderProvider implements Provider<DeliveryFeeDialogBuilder> {
            private final CartScreenDependencies dependencies;

            DeliveryFeeDialogBuilderProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                // Returns getMerchantCartProvider() under the DeliveryFeeDialogBuilder type.
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
            }
        }

        private static final class LocationRepositoryProvider implements Provider<LocationRepository> {
            private final CartScreenDependencies dependencies;

            LocationRepositoryProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocationRepository get() {
                // Reads getLocationProvider2().
                return Preconditions.checkNotNullFromComponent(dependencies.getLocationProvider2());
            }
        }

        private static final class AppUseCaseProvider implements Provider<AppUseCase> {
            private final CartScreenDependencies dependencies;

            AppUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAppUseCase());
            }
        }

        private static final class CartFacadeProvider implements Provider<CartFacade> {
            private final CartScreenDependencies dependencies;

            CartFacadeProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartFacade get() {
                // Returns getCartUseCase2() under the CartFacade type.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartUseCase2());
            }
        }

        private static final class StringProviderProvider implements Provider<StringProvider> {
            private final CartScreenDependencies dependencies;

            StringProviderProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }
        }

        private static final class AddressUseCaseProvider implements Provider<AddressUseCase> {
            private final CartScreenDependencies dependencies;

            AddressUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AddressUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAddressUseCase());
            }
        }

        private static final class MerchantMapStoreProvider implements Provider<MerchantMapStore> {
            private final CartScreenDependencies dependencies;

            MerchantMapStoreProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public MerchantMapStore get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantMapStore());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final CartScreenDependencies dependencies;

            ContextProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Context get() {
                // Supplies Context to CartLocalStore_Factory and the delivery location use case
                // factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getContext());
            }
        }

        private static final class CheckoutUseCaseProvider implements Provider<CheckoutUseCase> {
            private final CartScreenDependencies dependencies;

            CheckoutUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckoutUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCheckoutUseCase());
            }
        }

        private static final class CartSummaryUseCaseProvider implements Provider<CartSummaryUseCase> {
            private final CartScreenDependencies dependencies;

            CartSummaryUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartSummaryUseCase get() {
                // Returns getCartUseCaseProvider() under the CartSummaryUseCase type.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartUseCaseProvider());
            }
        }

        private static final class PaymentTypeServiceProvider implements Provider<PaymentTypeService> {
            private final CartScreenDependencies dependencies;

            PaymentTypeServiceProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PaymentTypeService get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getPaymentTypeService());
            }
        }

        private static final class GooglePayClientProvider implements Provider<GooglePayClient> {
            private final CartScreenDependencies dependencies;

            GooglePayClientProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GooglePayClient get() {
                // The same getter bindCartActivity and bindCheckoutFragment call directly.
                return Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient());
            }
        }

        private static final class CreditCardRepositoryProvider implements Provider<CreditCardRepository> {
            private final CartScreenDependencies dependencies;

            CreditCardRepositoryProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CreditCardRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCreditCardRepository());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {
            private final CartScreenDependencies dependencies;

            GsonProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Gson get() {
                // Gson reaches only the checkout view model factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getGson());
            }
        }

        private static final class VoucherFlowUseCaseProvider implements Provider<VoucherFlowUseCase> {
            private final CartScreenDependencies dependencies;

            VoucherFlowUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public VoucherFlowUseCase get() {
                // Feeds VoucherViewModelProvider.create together with analytics.
                return Preconditions.checkNotNullFromComponent(dependencies.getVoucherFlowUseCase());
            }
        }

        private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
            private final CartScreenDependencies dependencies;

            AddressRepositoryProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AddressRepository get() {
                // Feeds only the delivery location use case factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getAddressRepository());
            }
        }

        private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
            private final CartScreenDependencies dependencies;

            GeofencingUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public GeofencingUseCase get() {
                // Feeds only the delivery location view model factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getGeofencingUseCase());
            }
        }

        private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
            private final CartScreenDependencies dependencies;

            NetworkStatusTrackerProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public NetworkStatusTracker get() {
                // Also feeds only the delivery location view model factory.
                return Preconditions.checkNotNullFromComponent(dependencies.getNetworkStatusTracker());
            }
        }

        /**
         * Backed by getCartUseCase(), which CartFragment also receives directly in
         * bindCartFragment.
         */
        private static final class CartUseCaseProvider implements Provider<CartUseCase> {
            private final CartScreenDependencies dependencies;

            CartUseCaseProvider(CartScreenDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartUseCase get() {
                // A null from this getter fails here, at first use by the delivery location or
                // group-order-cart view model, not at component creation.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
            }
        }
    }
}
