/*
 * Builds an object graph from one EvviNoDependencies and uses it to fill fields on the map
 * fragment, the merchants list fragment and the address selection fragment. factory returns a
 * builder whose create null-checks the dependencies and constructs the component, whose
 * constructor runs initialize once to assign every wiring field. Leaf Providers call one getter on
 * the dependencies on each get, and the rest combine them into the map and list view model
 * creators and the delivery location factories. The inject methods pull view model factories or
 * pass Providers into each fragment, and the merchant page event sender is cached so both sides
 * share one.
 */
package com.albevo.feature_merchants_map.di;

import android.content.Context;

import app.address.data.AddressRepository;
import app.address.usecase.AddressUseCase;
import app.address.usecase.AddressUseCaseFactory;
import app.analytics.di.DefaultMerchantPageEventSender;
import app.analytics.di.MerchantPageEventSender;
import app.injection.ShopFacade;
import app.provider.DataProvider;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_merchants_map.presentation.EvviNoFragment;
import com.albevo.feature_merchants_map.presentation.EvviNoFragmentMembersInjector;
import com.albevo.feature_merchants_map.presentation.EvviNoViewModelContract;
import com.albevo.feature_merchants_map.presentation.EvviNoViewModelCreator;
import com.albevo.feature_merchants_map.presentation.EvviNoViewModelFactory;
import com.albevo.feature_merchants_map.presentation.address.EvviNoAddressSelectionFragment;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListFragment;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListFragmentMembersInjector;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListStateProvider;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListView;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListViewModelCreator;
import com.albevo.feature_merchants_map.presentation.list.MerchantsListViewModelFactory;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;

import location.LocationRepository;

import merchants.map.mapping.EvviNoFilterMapper;
import merchants.map.mapping.MerchantPlacesMapper;

import evvino.domain.EvviNoRepository;

import sensor.RotationVectorSensor;

public final class DaggerEvviNoComponent {
    /**
     * Private, so the outer class cannot be instantiated from outside; callers start from factory.
     */
    private DaggerEvviNoComponent() {
    }

    /**
     * Each call returns a new builder with no state; nothing is wired until create is called on
     * it.
     */
    public static EvviNoComponent.Factory factory() {
        return new BuilderImpl();
    }

    /**
     * Has no fields, so one instance can serve any number of create calls, each giving an
     * independent component.
     */
    private static final class BuilderImpl implements EvviNoComponent.Factory {
        @Override
        public EvviNoComponent create(EvviNoDependencies evviNoDependencies) {
            // A null dependencies object fails here with a NullPointerException, before any
            // Provider is wired, rather than on some later get.
            Preconditions.checkNotNull(evviNoDependencies);
            // Every create builds a separate component, so the cached event sender is shared only
            // within one component instance, not across components.
            return new EvviNoComponentImpl(evviNoDependencies);
        }
    }

    /**
     * All non-final fields are assigned exactly once, in initialize, while the constructor runs;
     * afterwards they are only read.
     */
    private static final class EvviNoComponentImpl implements EvviNoComponent {
        private Provider<AddressRepository> addressRepositoryProvider;
        private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;
        private Provider<GeofencingUseCase> geofencingUseCaseProvider;
        private Provider<NetworkStatusTracker> networkStatusTrackerProvider;
        private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;
        private Provider<CartUseCase> cartUseCaseProvider;
        private Provider<EvviNoRepository> evviNoRepositoryProvider;
        private Provider<LocationRepository> locationRepositoryProvider;
        private Provider<MerchantUseCase> merchantUseCaseProvider;
        /**
         * Holds repository.AddressRepository, a different type from the
         * app.address.data.AddressRepository field above; this one feeds ShopFacade, while the
         * other feeds the delivery location use case factory.
         */
        private Provider<repository.AddressRepository> deliveryAddressRepositoryProvider;
        private Provider<ShopFacade> shopFacadeProvider;
        private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;
        private Provider<UserStore> userStoreProvider;
        private Provider<FeatureManager> featureManagerProvider;
        private Provider<AnalyticsSender> analyticsSenderProvider;
        private Provider<MerchantPageEventSender> merchantPageEventSenderProvider;
        private Provider<Context> contextProvider;
        private Provider<RotationVectorSensor> rotationVectorSensorProvider;
        private Provider<CartStateUseCase> cartStateUseCaseProvider;
        private EvviNoViewModelCreator evviNoViewModelCreator;
        private Provider<EvviNoViewModelContract> evviNoViewModelContractProvider;
        private Provider<CartPanelUseCase> cartPanelUseCaseProvider;
        private Provider<CartController> cartControllerProvider;
        private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;
        private Provider<DataProvider> dataProviderProvider;
        private Provider<AddressUseCase> addressUseCaseProvider;
        private Provider<CartOperations> cartOperationsProvider;
        private MerchantsListViewModelCreator merchantsListViewModelCreator;
        /**
         * Holds the Provider returned by MerchantsListViewModelFactory.create; the list inject
         * method reads one value from it per fragment.
         */
        private Provider<MerchantsListView> merchantsListViewProvider;
        private final EvviNoComponentImpl evviNoComponentImpl = this;
        /**
         * Kept so the inject methods can read store, analytics and feature toggles straight from
         * the dependencies instead of through the Provider fields.
         */
        private final EvviNoDependencies dependencies;

        /**
         * Name differs from the type: it supplies repository.AddressRepository from
         * getDeliveryAnalytics.
         */
        private static final class AddressRepositoryProvider implements Provider<repository.AddressRepository> {
            private final EvviNoDependencies dependencies;

            AddressRepositoryProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public repository.AddressRepository get() {
                // checkNotNullFromComponent throws a NullPointerException if the getter returns
                // null, so a missing dependency surfaces on this get call and not when the
                // component is created; the other leaf Providers below behave the same way.
                return Preconditions.checkNotNullFromComponent(this.dependencies.getDeliveryAnalytics());
            }
        }

        /**
         * Supplies app.address.data.AddressRepository from getAddressRepository; the numbered
         * suffix keeps it apart from the Provider for the other AddressRepository type.
         */
        private static final class AddressRepositoryProvider_1 implements Provider<AddressRepository> {
            private final EvviNoDependencies dependencies;

            AddressRepositoryProvider_1(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAddressRepository());
            }
        }

        /**
         * Reads getAnalytics on each get; the address selection injection calls the same getter
         * directly instead of going through this Provider.
         */
        private static final class AnalyticsProvider implements Provider<AnalyticsSender> {
            private final EvviNoDependencies dependencies;

            AnalyticsProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics());
            }
        }

        /**
         * Returns a CheckAddToCombinedCartUseCase read from getCartCheckoutUseCase; only the
         * merchants list creator receives it.
         */
        private static final class CartItemUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
            private final EvviNoDependencies dependencies;

            CartItemUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CheckAddToCombinedCartUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCartCheckoutUseCase());
            }
        }

        /**
         * Reads getCartPanelUseCase2; only the merchants list creator receives it.
         */
        private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
            private final EvviNoDependencies dependencies;

            CartPanelUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CartPanelUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCartPanelUseCase2());
            }
        }

        /**
         * Supplies CartOperations from getCartQueryUseCase; only the merchants list creator
         * receives it.
         */
        private static final class CartPricingUseCaseProvider implements Provider<CartOperations> {
            private final EvviNoDependencies dependencies;

            CartPricingUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CartOperations get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCartQueryUseCase());
            }
        }

        /**
         * Supplies CartStateUseCase from getAddToCartUseCase; only the map view model creator
         * receives it.
         */
        private static final class CartRepositoryProvider implements Provider<CartStateUseCase> {
            private final EvviNoDependencies dependencies;

            CartRepositoryProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CartStateUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getAddToCartUseCase());
            }
        }

        /**
         * Supplies CartUseCase from getCartOrderUseCase; this one Provider instance goes to the
         * map creator, the list creator and the delivery location view model factory.
         */
        private static final class CartUseCaseProvider implements Provider<CartUseCase> {
            private final EvviNoDependencies dependencies;

            CartUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CartUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCartOrderUseCase());
            }
        }

        /**
         * The Context feeds both the rotation sensor lambda and the delivery location use case
         * factory.
         */
        private static final class ContextProvider implements Provider<Context> {
            private final EvviNoDependencies dependencies;

            ContextProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getContext());
            }
        }

        /**
         * Reads getFeatureToggles; the three inject methods call that getter directly instead of
         * using this Provider, which goes to both view model creators.
         */
        private static final class FeatureManagerProvider implements Provider<FeatureManager> {
            private final EvviNoDependencies dependencies;

            FeatureManagerProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureToggles());
            }
        }

        /**
         * Only the delivery location view model factory receives this Provider.
         */
        private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
            private final EvviNoDependencies dependencies;

            GeofencingUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public GeofencingUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getGeofencingUseCase());
            }
        }

        /**
         * Supplies EvviNoRepository from getSharedUseCase; the map and list creators both receive
         * this same Provider.
         */
        private static final class KmmUseCaseProviderProvider implements Provider<EvviNoRepository> {
            private final EvviNoDependencies dependencies;

            KmmUseCaseProviderProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public EvviNoRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getSharedUseCase());
            }
        }

        /**
         * Supplies LocationRepository from getLocationProvider2, used by the map creator and the
         * delivery location use case factory.
         */
        private static final class LocationProvider2Provider implements Provider<LocationRepository> {
            private final EvviNoDependencies dependencies;

            LocationProvider2Provider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLocationProvider2());
            }
        }

        /**
         * Supplies DeliveryFeeDialogBuilder from getMerchantCartProvider; both view model creators
         * receive it.
         */
        private static final class MerchantRepositoryProvider implements Provider<DeliveryFeeDialogBuilder> {
            private final EvviNoDependencies dependencies;

            MerchantRepositoryProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMerchantCartProvider());
            }
        }

        /**
         * Supplies MerchantUseCase from getMerchantUseCase2; only the map creator receives it.
         */
        private static final class MerchantUseCaseProvider implements Provider<MerchantUseCase> {
            private final EvviNoDependencies dependencies;

            MerchantUseCaseProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public MerchantUseCase get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getMerchantUseCase2());
            }
        }

        /**
         * Only the delivery location view model factory receives this Provider.
         */
        private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
            private final EvviNoDependencies dependencies;

            NetworkStatusTrackerProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public NetworkStatusTracker get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getNetworkStatusTracker());
            }
        }

        /**
         * Supplies CartController from getCartController; only the merchants list creator receives
         * it.
         */
        private static final class OrderRepositoryProvider implements Provider<CartController> {
            private final EvviNoDependencies dependencies;

            OrderRepositoryProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public CartController get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getCartController());
            }
        }

        /**
         * Supplies DataProvider from getLocationProvider; AddressUseCaseFactory wraps it into the
         * address use case handed to the list creator.
         */
        private static final class PromotionRepositoryProvider implements Provider<DataProvider> {
            private final EvviNoDependencies dependencies;

            PromotionRepositoryProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public DataProvider get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getLocationProvider());
            }
        }

        /**
         * Supplies UserStore from getStore; the map and list creators and both delivery location
         * factories receive it.
         */
        private static final class StoreProvider implements Provider<UserStore> {
            private final EvviNoDependencies dependencies;

            StoreProvider(EvviNoDependencies evviNoDependencies) {
                this.dependencies = evviNoDependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(this.dependencies.getStore());
            }
        }

        /**
         * Once the constructor returns, every wiring field has been assigned and the component is
         * ready for the inject methods.
         */
        private EvviNoComponentImpl(EvviNoDependencies evviNoDependencies) {
            this.dependencies = evviNoDependencies;
            initialize(evviNoDependencies);
        }

        /**
         * Order matters for the create calls: each receives the current value of the fields passed
         * to it, so a field must be assigned above any call that passes it, or null would be
         * handed over. The lambdas differ, since they read their fields only when get runs.
         */
        private void initialize(EvviNoDependencies evviNoDependencies) {
            this.cartUseCaseProvider = new CartUseCaseProvider(evviNoDependencies);
            this.evviNoRepositoryProvider = new KmmUseCaseProviderProvider(evviNoDependencies);
            this.locationRepositoryProvider = new LocationProvider2Provider(evviNoDependencies);
            this.merchantUseCaseProvider = new MerchantUseCaseProvider(evviNoDependencies);
            this.deliveryAddressRepositoryProvider = new AddressRepositoryProvider(evviNoDependencies);
            // Builds a new ShopFacade on every get, reading getDeliveryAnalytics again each time,
            // because this lambda is not cached.
            this.shopFacadeProvider = () -> new ShopFacade(deliveryAddressRepositoryProvider.get());
            this.deliveryFeeDialogBuilderProvider = new MerchantRepositoryProvider(evviNoDependencies);
            this.userStoreProvider = new StoreProvider(evviNoDependencies);
            this.featureManagerProvider = new FeatureManagerProvider(evviNoDependencies);
            this.analyticsSenderProvider = new AnalyticsProvider(evviNoDependencies);
            // Scoped: one event sender shared by the map view model and the list fragment
            this.merchantPageEventSenderProvider = dagger.internal.DoubleCheck.provider(() -> new DefaultMerchantPageEventSender(analyticsSenderProvider.get()));
            this.contextProvider = new ContextProvider(evviNoDependencies);
            // Builds a new RotationVectorSensor per get; contextProvider is read when the lambda
            // runs, not when it is assigned.
            this.rotationVectorSensorProvider = () -> new RotationVectorSensor(contextProvider.get());
            // Last input for the map creator, which also takes MerchantPlacesMapper::new and
            // EvviNoFilterMapper::new as Providers that construct a new mapper on each get.
            this.cartStateUseCaseProvider = new CartRepositoryProvider(evviNoDependencies);
            // Built before the list creator because the two share cartUseCaseProvider,
            // userStoreProvider, featureManagerProvider and evviNoRepositoryProvider; the
            // map side also gets the scoped merchantPageEventSenderProvider.
            this.evviNoViewModelCreator = EvviNoViewModelCreator.create(this.cartUseCaseProvider, this.evviNoRepositoryProvider, MerchantPlacesMapper::new, this.locationRepositoryProvider, this.merchantUseCaseProvider, this.shopFacadeProvider, this.deliveryFeeDialogBuilderProvider, EvviNoFilterMapper::new, this.userStoreProvider, this.featureManagerProvider, this.analyticsSenderProvider, this.merchantPageEventSenderProvider, this.rotationVectorSensorProvider, this.cartStateUseCaseProvider);
            this.evviNoViewModelContractProvider = EvviNoViewModelFactory.create(this.evviNoViewModelCreator);
            // The inputs assigned from here to the list creator are used only on the merchants
            // list side.
            this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(evviNoDependencies);
            this.cartControllerProvider = new OrderRepositoryProvider(evviNoDependencies);
            this.checkAddToCombinedCartUseCaseProvider = new CartItemUseCaseProvider(evviNoDependencies);
            this.dataProviderProvider = new PromotionRepositoryProvider(evviNoDependencies);
            this.addressUseCaseProvider = AddressUseCaseFactory.create(this.dataProviderProvider);
            this.cartOperationsProvider = new CartPricingUseCaseProvider(evviNoDependencies);
            // MerchantsListStateProvider.create() is called inline, so its result is kept in no
            // field and only the list creator sees it.
            this.merchantsListViewModelCreator = MerchantsListViewModelCreator.create(this.userStoreProvider, this.featureManagerProvider, this.cartUseCaseProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.addressUseCaseProvider, this.cartOperationsProvider, this.evviNoRepositoryProvider, MerchantsListStateProvider.create(), this.analyticsSenderProvider);
            this.merchantsListViewProvider = MerchantsListViewModelFactory.create(this.merchantsListViewModelCreator);
            // Starts the chain used only by the address selection fragment: this repository, the
            // user store, the location repository and the context feed the use case factory, whose
            // Provider then goes into the view model factory.
            this.addressRepositoryProvider = new AddressRepositoryProvider_1(evviNoDependencies);
            this.deliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(this.addressRepositoryProvider, this.userStoreProvider, this.locationRepositoryProvider, this.contextProvider);
            this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(evviNoDependencies);
            this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(evviNoDependencies);
            this.deliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(this.deliveryLocationUseCaseProvider, this.geofencingUseCaseProvider, this.analyticsSenderProvider, this.userStoreProvider, this.networkStatusTrackerProvider, this.cartUseCaseProvider);
        }

        /**
         * Reads one value from merchantsListViewProvider per fragment and injects it as the view
         * model factory; the event sender comes from the cached Provider, so it is the same
         * instance any map view model gets from that Provider.
         */
        private MerchantsListFragment injectListFragmentMembers(MerchantsListFragment merchantsListFragment) {
            MerchantsListFragmentMembersInjector.injectViewModelFactory(merchantsListFragment, this.merchantsListViewProvider.get());
            // Reads getFeatureToggles directly and null-checks it, so a null fails this injection
            // with a NullPointerException.
            MerchantsListFragmentMembersInjector.injectFeatureToggles(merchantsListFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureToggles()));
            MerchantsListFragmentMembersInjector.injectMerchantPageEventSender(merchantsListFragment, this.merchantPageEventSenderProvider.get());
            return merchantsListFragment;
        }

        /**
         * Reads store, analytics and feature toggles from the dependencies on each call, each one
         * null-checked, then hands over the delivery location view model Provider.
         */
        private EvviNoAddressSelectionFragment injectAddressSelectionFragmentMembers(EvviNoAddressSelectionFragment evviNoAddressSelectionFragment) {
            DeliveryLocationDialogMembersInjector.injectStore(evviNoAddressSelectionFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getStore()));
            DeliveryLocationDialogMembersInjector.injectAnalytics(evviNoAddressSelectionFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getAnalytics()));
            DeliveryLocationDialogMembersInjector.injectFeatureToggle(evviNoAddressSelectionFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureToggles()));
            // No get is called here: the fragment holds the Provider and decides when to ask for a
            // view model.
            DeliveryLocationDialogMembersInjector.injectViewModelProvider(evviNoAddressSelectionFragment, this.deliveryLocationViewModelProvider);
            return evviNoAddressSelectionFragment;
        }

        /**
         * A new view model factory is built per injected fragment from
         * evviNoViewModelContractProvider.
         */
        private EvviNoFragment injectMapFragmentMembers(EvviNoFragment evviNoFragment) {
            EvviNoFragmentMembersInjector.injectFeatureToggles(evviNoFragment, Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureToggles()));
            // Runs after the feature toggle injection, so a null from getFeatureToggles throws
            // before any view model factory is requested.
            EvviNoFragmentMembersInjector.injectViewModelFactory(evviNoFragment, this.evviNoViewModelContractProvider.get());
            return evviNoFragment;
        }

        /**
         * Each public inject method delegates to its private counterpart and ignores the returned
         * fragment, since the caller already holds it.
         */
        @Override
        public void injectAddressSelectionFragment(EvviNoAddressSelectionFragment evviNoAddressSelectionFragment) {
            injectAddressSelectionFragmentMembers(evviNoAddressSelectionFragment);
        }

        @Override
        public void injectMerchantsListFragment(MerchantsListFragment merchantsListFragment) {
            injectListFragmentMembers(merchantsListFragment);
        }

        @Override
        public void injectEvviNoFragment(EvviNoFragment evviNoFragment) {
            injectMapFragmentMembers(evviNoFragment);
        }
    }
}
