/*
 * Wires the location-add screens. factory() returns a Builder, and its create() rejects null
 * dependency objects and builds LocationAddComponentImpl, whose constructor runs initialize() once
 * to assemble the provider graph. Values from the app and core-location dependency interfaces
 * enter that graph through small Provider adapters, each of which reads one accessor and rejects
 * null. The five inject methods give each fragment its view-model provider. Where a fragment needs
 * them, they also pass store, analytics and feature-toggle values that are read from
 * AppDependencies at the moment of injection.
 */
package com.calleria.locationAdd.di;

import repository.AddressRepository;
import com.calleria.locationAdd.data.AddressRepositoryFactory;
import com.calleria.locationAdd.data.AddressRepositoryImpl;
import com.calleria.locationAdd.data.AddressService;
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationFragmentMembersInjector;
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationFragmentV1;
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModel;
import com.calleria.locationAdd.presentation.confirmLocation.ConfirmLocationViewModelFactory;
import com.calleria.locationAdd.presentation.searchLocation.SearchLocationFragment;
import com.calleria.locationAdd.presentation.searchLocation.SearchLocationFragmentMembersInjector;
import com.calleria.locationAdd.presentation.searchLocation.SearchLocationViewModel;
import com.calleria.locationAdd.presentation.searchLocation.SearchLocationViewModelFactory;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragment;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragmentMembersInjector;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragmentV1;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationFragmentV1MembersInjector;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationViewModel;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationViewModelFactory;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationViewModelV1;
import com.calleria.locationAdd.presentation.selectLocation.SelectLocationViewModelV1Factory;
import com.calleria.locationAdd.presentation.selectLocation.error.LocationErrorFragment;
import com.calleria.locationAdd.presentation.selectLocation.error.LocationErrorFragmentMembersInjector;
import com.calleria.locationAdd.presentation.selectLocation.error.LocationErrorViewModel;
import com.calleria.locationAdd.presentation.selectLocation.error.LocationErrorViewModelFactory;
import com.calleria.network.RetrofitProvider;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.fenterix.data.RestrictedZoneApi;
import com.albevo.core.fenterix.data.RestrictedZoneRepositoryImpl;
import com.albevo.core.fenterix.data.RestrictedZoneRepositoryImplFactory;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import corelocation.CoreLocationDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import app.injection.ComponentFactory;
import app.injection.ShopFacade;
import location.LocationRepository;
import app.mapper.address.AddressMapper;
import mapper.AddressMapperFactory;
import mapper.AddressMapperModule;
import data.repo.RepositoryFacade;
import data.repo.ServiceFactory;
import app.fenterix.mapper.ClientFactory;
import app.fenterix.mapper.CompositeServiceFactory;
import app.fenterix.mapper.ConfiguredServiceFactory;
import app.fenterix.mapper.RepositoryFactory;
import app.fenterix.mapper.RestrictedZoneMapper;
import app.fenterix.mapper.ZoneConfigMapper;
import app.address.usecase.AddressUseCase;
import app.address.usecase.AddressUseCaseFactory;

public final class DaggerLocationAddComponent {
    private DaggerLocationAddComponent() {
    }

    /**
     * Each call returns a new stateless Builder. Every create() therefore yields an independent
     * component with its own provider graph and its own single-instance API and address service.
     */
    public static LocationComponent.Factory factory() {
        return new Builder();
    }

    private static final class Builder implements LocationComponent.Factory {
        @Override
        public LocationComponent create(AppDependencies deps,
                                        CoreLocationDependencies coreDeps) {
            // Both dependency objects are checked before construction, so a null argument throws
            // NullPointerException here. Without this check the failure would only show up later,
            // on an adapter's first get().
            Preconditions.checkNotNull(deps);
            Preconditions.checkNotNull(coreDeps);
            return new LocationAddComponentImpl(deps, coreDeps);
        }
    }

    private static final class LocationAddComponentImpl implements LocationComponent {
        /**
         * The inject methods read store, analytics and feature toggles straight from this field,
         * not through the provider fields below.
         */
        private final AppDependencies appDependencies;

        private final LocationAddComponentImpl locationAddComponentImpl = this;

        private Provider<SelectLocationViewModel> selectLocationViewModelProvider;

        private Provider<AddressRepository> addressRepositoryProvider;

        private Provider<ShopFacade> shopFacadeProvider;

        private Provider<LocationRepository> locationRepositoryProvider;

        private Provider<SelectLocationViewModelV1> selectLocationViewModelV1Provider;

        private Provider<AddressUseCase> addressUseCaseProvider;

        private Provider<RestrictedZoneRepositoryImpl> restrictedZoneRepositoryImplProvider;

        private Provider<RestrictedZoneApi> restrictedZoneApiProvider;

        private Provider<RetrofitProvider> retrofitProvider;

        private Provider<ZoneConfigMapper> zoneConfigMapperProvider;

        private Provider<RestrictedZoneMapper> restrictedZoneMapperProvider;

        private Provider<UserStore> userStoreProvider;

        private Provider<FeatureManager> featureManagerProvider;

        private Provider<SearchLocationViewModel> searchLocationViewModelProvider;

        private Provider<LocationErrorViewModel> locationErrorViewModelProvider;

        private Provider<ConfirmLocationViewModel> confirmLocationViewModelProvider;

        private Provider<RepositoryFacade> repositoryFacadeProvider;

        private Provider<AddressRepositoryImpl> addressRepositoryImplProvider;

        private Provider<AddressService> addressServiceProvider;

        private Provider<AddressMapper> addressMapperProvider;

        private Provider<AnalyticsSender> analyticsSenderProvider;

        private Provider<GeofencingUseCase> geofencingUseCaseProvider;

        /**
         * appDependencies is assigned before initialize() runs, and every provider field is filled
         * before any inject method can be called.
         */
        private LocationAddComponentImpl(AppDependencies deps,
                                         CoreLocationDependencies coreDeps) {
            this.appDependencies = deps;

            initialize(deps, coreDeps);
        }

        /**
         * Order matters here. Each factory's create() captures the provider objects it receives at
         * that moment, so a field must be assigned before any later line passes it on. For
         * example, shopFacadeProvider is set before the three view-model factories that take it,
         * and retrofitProvider before both SingleCheck-wrapped factories.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final AppDependencies deps,
                                final CoreLocationDependencies coreDeps) {
            // Nothing is read from deps at this point. The adapter calls its accessor only when a
            // value is requested from the graph.
            this.addressRepositoryProvider = new AddressRepositoryProvider(deps);
            // ShopFacade is built from the address repository and feeds the select, select V1 and
            // search view models. It is not wrapped in SingleCheck here.
            this.shopFacadeProvider = ComponentFactory.create(addressRepositoryProvider);
            this.selectLocationViewModelProvider = SelectLocationViewModelFactory.create(shopFacadeProvider);
            this.locationRepositoryProvider = new LocationProvider(coreDeps);
            // Its only consumers are the restricted-zone API factory and the address service
            // factory below.
            this.retrofitProvider = new RetrofitServiceProvider(deps);
            // Wrapped by SingleCheck.a, which holds the API instance once created so the Retrofit service
            // is built once per component rather than per request.
            this.restrictedZoneApiProvider = SingleCheck.provider(RestrictedZoneRepositoryFactory.create(retrofitProvider));
            // A single restricted-zone mapper factory object is both stored in the field and fed
            // into the zone-config mapper. ClientFactory.create() is called separately for each
            // consumer.
            dagger.internal.Factory<RestrictedZoneMapper> restrictedZoneMapperProvider2 = ConfiguredServiceFactory.create(ClientFactory.create(), RepositoryFactory.create());
            this.restrictedZoneMapperProvider = restrictedZoneMapperProvider2;
            this.zoneConfigMapperProvider = CompositeServiceFactory.create(ClientFactory.create(), restrictedZoneMapperProvider2);
            this.userStoreProvider = new StoreProvider(deps);
            // The restricted-zone repository combines the single-instance API, the zone-config
            // mapper, a client and the user store. Unlike the API it reads from, it is not wrapped
            // in SingleCheck.
            dagger.internal.Factory<RestrictedZoneRepositoryImpl> restrictedZoneRepositoryImplProvider2 = RestrictedZoneRepositoryImplFactory.create(restrictedZoneApiProvider, zoneConfigMapperProvider, ClientFactory.create(), userStoreProvider);
            this.restrictedZoneRepositoryImplProvider = restrictedZoneRepositoryImplProvider2;
            // The whole restricted-zone chain reaches only the V1 select view model, through this
            // use case.
            this.addressUseCaseProvider = AddressUseCaseFactory.create(restrictedZoneRepositoryImplProvider2);
            this.featureManagerProvider = new FeatureToggleProvider(deps);
            // Only the V1 select view model takes location, the address use case and feature
            // toggles. The other select view model gets just the shop facade.
            this.selectLocationViewModelV1Provider = SelectLocationViewModelV1Factory.create(shopFacadeProvider, locationRepositoryProvider, addressUseCaseProvider, featureManagerProvider);
            this.searchLocationViewModelProvider = SearchLocationViewModelFactory.create(shopFacadeProvider);
            // The error view model depends only on the core-location repository.
            this.locationErrorViewModelProvider = LocationErrorViewModelFactory.create(locationRepositoryProvider);
            // SingleCheck keeps the first AddressService built in this component, so every address
            // repository created afterwards shares that service.
            this.addressServiceProvider = SingleCheck.provider(LocalAddressDataFactory.create(retrofitProvider));
            this.addressMapperProvider = AddressMapperFactory.create(AddressMapperModule.create());
            // The arguments go in the order service, mapper, store, location, which is the order
            // AddressRepositoryFactory's constructor declares.
            dagger.internal.Factory<AddressRepositoryImpl> addressRepositoryImplProvider2 = AddressRepositoryFactory.create(addressServiceProvider, addressMapperProvider, userStoreProvider, locationRepositoryProvider);
            this.addressRepositoryImplProvider = addressRepositoryImplProvider2;
            // The cast to a raw javax.inject.Provider bypasses the generic type check on this
            // argument. The confirm view model reaches the address repository only through this
            // facade.
            this.repositoryFacadeProvider = ServiceFactory.create((javax.inject.Provider) addressRepositoryImplProvider2);
            this.analyticsSenderProvider = new AnalyticsProvider2(deps);
            this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(deps);
            // The confirm view model is the only one that takes analytics and geofencing, and both
            // are read lazily from AppDependencies through their adapters.
            this.confirmLocationViewModelProvider = ConfirmLocationViewModelFactory.create(repositoryFacadeProvider, userStoreProvider, featureManagerProvider, analyticsSenderProvider, geofencingUseCaseProvider);
        }

        /**
         * Each public inject method delegates to a private helper. The helper returns the
         * fragment, and that return value is not used here.
         */
        @Override
        public void injectConfirmLocation(ConfirmLocationFragmentV1 fragment) {
            injectConfirmLocationFragment(fragment);
        }

        @Override
        public void injectLocationError(LocationErrorFragment fragment) {
            injectLocationErrorFragment(fragment);
        }

        @Override
        public void injectSearchLocation(SearchLocationFragment fragment) {
            injectSearchLocationFragment(fragment);
        }

        @Override
        public void injectSelectLocationV1(SelectLocationFragmentV1 fragment) {
            injectSelectLocationFragmentV1(fragment);
        }

        @Override
        public void injectSelectLocation(SelectLocationFragment fragment) {
            injectSelectLocationFragment(fragment);
        }

        /**
         * The fragment receives a provider, not a view model, so the view model is created only
         * when the fragment calls get(). Store and toggles, by contrast, are read and checked
         * immediately.
         */
        private SelectLocationFragment injectSelectLocationFragment(SelectLocationFragment instance) {
            SelectLocationFragmentMembersInjector.injectViewModelProvider(instance, selectLocationViewModelProvider);
            // Preconditions.d is applied to every value read from the dependency interfaces, so a missing
            // binding fails here at injection time.
            SelectLocationFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appDependencies.getStore()));
            SelectLocationFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFeatureToggles()));
            return instance;
        }

        /**
         * Works like the non-V1 helper, but it passes the V1 view model provider through the V1
         * members injector.
         */
        private SelectLocationFragmentV1 injectSelectLocationFragmentV1(SelectLocationFragmentV1 instance) {
            SelectLocationFragmentV1MembersInjector.injectViewModelProvider(instance, selectLocationViewModelV1Provider);
            SelectLocationFragmentV1MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appDependencies.getStore()));
            SelectLocationFragmentV1MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFeatureToggles()));
            return instance;
        }

        /**
         * The search fragment receives only its view model provider and no store or toggles.
         */
        private SearchLocationFragment injectSearchLocationFragment(SearchLocationFragment instance) {
            SearchLocationFragmentMembersInjector.injectViewModelProvider(instance, searchLocationViewModelProvider);
            return instance;
        }

        /**
         * The store is fetched eagerly, so a null store fails while the error fragment is being
         * injected.
         */
        private LocationErrorFragment injectLocationErrorFragment(LocationErrorFragment instance) {
            LocationErrorFragmentMembersInjector.injectViewModel(instance, locationErrorViewModelProvider);
            LocationErrorFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appDependencies.getStore()));
            return instance;
        }

        /**
         * Four values are set in order: provider, store, analytics, toggles. If analytics returns
         * null, for example, the fragment already holds its provider and store when the exception
         * is thrown.
         */
        private ConfirmLocationFragmentV1 injectConfirmLocationFragment(ConfirmLocationFragmentV1 instance) {
            ConfirmLocationFragmentMembersInjector.injectViewModelProvider(instance, confirmLocationViewModelProvider);
            ConfirmLocationFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(appDependencies.getStore()));
            ConfirmLocationFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appDependencies.getAnalytics()));
            ConfirmLocationFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appDependencies.getFeatureToggles()));
            return instance;
        }

        /**
         * Bridges AppDependencies into the graph as the AddressRepository source for ShopFacade.
         * Like the other adapters below, it calls its accessor again on every get() and caches
         * nothing.
         */
        private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
            private final AppDependencies appDependencies;

            AddressRepositoryProvider(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public AddressRepository get() {
                // Returns the value of getDeliveryAnalytics() as the AddressRepository; the check
                // through Preconditions.d applies as for the other accessors.
                return Preconditions.checkNotNullFromComponent(appDependencies.getDeliveryAnalytics());
            }
        }

        /**
         * Its only consumers are the two factories wrapped in SingleCheck in initialize().
         */
        private static final class RetrofitServiceProvider implements Provider<RetrofitProvider> {
            private final AppDependencies appDependencies;

            RetrofitServiceProvider(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public RetrofitProvider get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getRetrofitProvider());
            }
        }

        /**
         * This is the only adapter over CoreLocationDependencies. It feeds the V1 select view
         * model, the error view model and the address repository.
         */
        private static final class LocationProvider implements Provider<LocationRepository> {
            private final CoreLocationDependencies coreDependencies;

            LocationProvider(CoreLocationDependencies coreDeps) {
                this.coreDependencies = coreDeps;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNullFromComponent(coreDependencies.getLocationRepository());
            }
        }

        /**
         * Serves the V1 select and confirm view models. The inject methods call the same accessor
         * directly instead of using this adapter.
         */
        private static final class FeatureToggleProvider implements Provider<FeatureManager> {
            private final AppDependencies appDependencies;

            FeatureToggleProvider(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getFeatureToggles());
            }
        }

        /**
         * Used only by the confirm view model. The confirm fragment itself receives analytics
         * directly from AppDependencies.
         */
        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
            private final AppDependencies appDependencies;

            AnalyticsProvider2(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getAnalytics());
            }
        }

        /**
         * Shared by the restricted-zone repository, the address repository and the confirm view
         * model.
         */
        private static final class StoreProvider implements Provider<UserStore> {
            private final AppDependencies appDependencies;

            StoreProvider(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getStore());
            }
        }

        /**
         * Geofencing reaches only the confirm view model.
         */
        private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
            private final AppDependencies appDependencies;

            GeofencingUseCaseProvider(AppDependencies deps) {
                this.appDependencies = deps;
            }

            @Override
            public GeofencingUseCase get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getGeofencingUseCase());
            }
        }
    }
}
