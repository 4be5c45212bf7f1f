/*
 * Builds the dependency graph for the delivery search-location screen and injects
 * DeliverySearchLocationFragment. factory() returns a Builder whose create checks both dependency
 * objects and constructs the component. The component's constructor wires every provider in
 * initialize. Values from the two dependency interfaces are read through small adapter providers.
 * The user store is cached per component, and inject gives the fragment a provider that builds a
 * new view model on each get().
 */
package com.calleria.feature_delivery.location.di;

import dagger.internal.DoubleCheck;
import android.content.Context;

import app.address.data.AddressRepository;
import app.injection.ComponentFactory;
import app.injection.ShopFacade;
import com.calleria.feature_delivery.location.presentation.searchLocation.DeliverySearchLocationFragment;
import com.calleria.feature_delivery.location.presentation.searchLocation.DeliverySearchLocationViewModel;
import com.calleria.feature_delivery.location.presentation.searchLocation.DeliverySearchLocationViewModelFactory;
import com.calleria.store.UserStore;
import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;

import corelocation.CoreLocationDependencies;
import location.LocationRepository;

public final class DaggerDeliveryLocationComponent {
    private DaggerDeliveryLocationComponent() {
    }

    /**
     * Each create call on the returned factory makes an independent component with its own cached
     * UserStore.
     */
    public static DeliverySearchLocationInjector.Factory factory() {
        return new Builder();
    }

    private static final class Builder implements DeliverySearchLocationInjector.Factory {
        @Override // com.calleria.feature_delivery.location.di.DeliverySearchLocationInjector.Factory
        public DeliverySearchLocationInjector create(DeliverySearchLocationDependencies deliverySearchLocationDependencies, CoreLocationDependencies coreLocationDependencies) {
            // A missing dependency object fails here with NullPointerException, before any
            // provider is wired, rather than at the first get().
            Preconditions.checkNotNull(deliverySearchLocationDependencies);
            Preconditions.checkNotNull(coreLocationDependencies);
            return new DeliveryLocationComponentImpl(deliverySearchLocationDependencies, coreLocationDependencies);
        }
    }

    private static final class DeliveryLocationComponentImpl implements DeliverySearchLocationInjector {
        private Provider<repository.AddressRepository> deliveryAnalyticsProvider;
        private Provider<ShopFacade> shopFacadeProvider;
        private Provider<AddressRepository> addressRepositoryProvider;
        private Provider<Context> contextProvider;
        private Provider<Gson> gsonProvider;
        private Provider<UserStore> storeProvider;
        private Provider<LocationRepository> locationProvider;
        private Provider<DeliveryLocationUseCase> useCase;
        private Provider<DeliverySearchLocationViewModel> viewModelProvider;
        private final DeliveryLocationComponentImpl self = this;

        /**
         * Order matters because each create call captures the field values current at that moment.
         * Context and gson must be assigned before the store, the store and location before the
         * use case, and the use case before the view model. Moving a line earlier would pass a
         * null provider into a factory.
         */
        private void initialize(DeliverySearchLocationDependencies deliverySearchLocationDependencies, CoreLocationDependencies coreLocationDependencies) {
            DeliveryAnalyticsProvider deliveryAnalyticsProvider = new DeliveryAnalyticsProvider(deliverySearchLocationDependencies);
            this.deliveryAnalyticsProvider = deliveryAnalyticsProvider;
            // The shop facade provider is derived from the adapter that reads
            // getDeliveryAnalytics, so every facade lookup goes through that adapter.
            this.shopFacadeProvider = ComponentFactory.create(deliveryAnalyticsProvider);
            this.addressRepositoryProvider = new AddressRepositoryProvider(deliverySearchLocationDependencies);
            this.contextProvider = new ContextProvider(deliverySearchLocationDependencies);
            GsonProvider gsonProvider = new GsonProvider(deliverySearchLocationDependencies);
            this.gsonProvider = gsonProvider;
            // Only the store is wrapped by DoubleCheck.c. The use case factory and the view model factory
            // both receive this same wrapped object.
            this.storeProvider = dagger.internal.DoubleCheck.provider(userstore.UserStoreFactory.create(this.contextProvider, gsonProvider));
            LocationProvider locationProvider = new LocationProvider(coreLocationDependencies);
            this.locationProvider = locationProvider;
            DeliveryLocationUseCaseFactory useCaseFactory = DeliveryLocationUseCaseFactory.create(this.addressRepositoryProvider, this.storeProvider, locationProvider, this.contextProvider);
            this.useCase = useCaseFactory;
            // Not wrapped in DoubleCheck, so each get() on this provider constructs a fresh
            // DeliverySearchLocationViewModel.
            this.viewModelProvider = DeliverySearchLocationViewModelFactory.create(this.shopFacadeProvider, useCaseFactory, this.storeProvider);
        }

        private DeliverySearchLocationFragment injectFragment(DeliverySearchLocationFragment deliverySearchLocationFragment) {
            // The fragment receives the provider rather than a view model, so building one is
            // deferred until the fragment calls get().
            DeliverySearchLocationFragmentInjector.injectViewModel(deliverySearchLocationFragment, this.viewModelProvider);
            return deliverySearchLocationFragment;
        }

        @Override
        public void inject(DeliverySearchLocationFragment deliverySearchLocationFragment) {
            injectFragment(deliverySearchLocationFragment);
        }

        /**
         * Private; only Builder.create calls it, so initialize has set every provider before
         * inject can run.
         */
        private DeliveryLocationComponentImpl(DeliverySearchLocationDependencies deliverySearchLocationDependencies, CoreLocationDependencies coreLocationDependencies) {
            initialize(deliverySearchLocationDependencies, coreLocationDependencies);
        }

        /**
         * Each adapter reads its value from the dependency interface on every get() and passes it
         * through Preconditions.d. None of them stores the value.
         */
        private static final class DeliveryAnalyticsProvider implements Provider<repository.AddressRepository> {
            private final DeliverySearchLocationDependencies component;

            DeliveryAnalyticsProvider(DeliverySearchLocationDependencies deliverySearchLocationDependencies) {
                this.component = deliverySearchLocationDependencies;
            }

            @Override
            public repository.AddressRepository get() {
                // getDeliveryAnalytics is typed as repository.AddressRepository. A null result
                // throws NullPointerException on every get() and is never remembered.
                return Preconditions.checkNotNullFromComponent(this.component.getDeliveryAnalytics());
            }
        }

        private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
            private final DeliverySearchLocationDependencies component;

            AddressRepositoryProvider(DeliverySearchLocationDependencies deliverySearchLocationDependencies) {
                this.component = deliverySearchLocationDependencies;
            }

            @Override
            public AddressRepository get() {
                return Preconditions.checkNotNullFromComponent(this.component.getAddressRepository());
            }
        }

        private static final class ContextProvider implements Provider<Context> {
            private final DeliverySearchLocationDependencies component;

            ContextProvider(DeliverySearchLocationDependencies deliverySearchLocationDependencies) {
                this.component = deliverySearchLocationDependencies;
            }

            @Override
            public Context get() {
                return Preconditions.checkNotNullFromComponent(this.component.getContext());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {
            private final DeliverySearchLocationDependencies component;

            GsonProvider(DeliverySearchLocationDependencies deliverySearchLocationDependencies) {
                this.component = deliverySearchLocationDependencies;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(this.component.getGson());
            }
        }

        private static final class LocationProvider implements Provider<LocationRepository> {
            private final CoreLocationDependencies activityComponent;

            LocationProvider(CoreLocationDependencies coreLocationDependencies) {
                this.activityComponent = coreLocationDependencies;
            }

            @Override
            public LocationRepository get() {
                // Reads from CoreLocationDependencies, the second create argument, unlike the
                // other adapters, which read from the delivery dependencies.
                return Preconditions.checkNotNullFromComponent(this.activityComponent.getLocationRepository());
            }
        }
    }
}
