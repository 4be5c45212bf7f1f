/*
 * Builds AddressRepositoryImpl objects from four providers. get() reads each provider once per
 * call and passes the values, in the order service, mapper, store, location, to newInstance, which
 * calls the repository constructor. create() is the static entry point that the component's wiring
 * uses, and newInstance serves callers that already hold the four objects. Nothing is cached here,
 * so every get() constructs a new repository unless a caller wraps this factory.
 */
package com.calleria.locationAdd.data;

import com.calleria.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.LocationRepository;
import app.mapper.address.AddressMapper;

public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {
    /**
     * Keep the argument order below when wiring.
     */
    private final Provider<AddressService> addressServiceProvider;

    private final Provider<AddressMapper> addressMapperProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<LocationRepository> locationProvider;

    public AddressRepositoryFactory(Provider<AddressService> addressServiceProvider,
                                    Provider<AddressMapper> addressMapperProvider,
                                    Provider<UserStore> storeProvider,
                                    Provider<LocationRepository> locationProvider) {
        this.addressServiceProvider = addressServiceProvider;
        this.addressMapperProvider = addressMapperProvider;
        this.storeProvider = storeProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public AddressRepositoryImpl get() {
        // The providers are called from left to right. If the store or location provider throws,
        // the service and mapper have already been obtained and are thrown away.
        return newInstance(addressServiceProvider.get(), addressMapperProvider.get(), storeProvider.get(), locationProvider.get());
    }

    public static AddressRepositoryFactory create(Provider<AddressService> addressServiceProvider,
                                                  Provider<AddressMapper> addressMapperProvider,
                                                  Provider<UserStore> storeProvider,
                                                  Provider<LocationRepository> locationProvider) {
        return new AddressRepositoryFactory(addressServiceProvider, addressMapperProvider, storeProvider, locationProvider);
    }

    public static AddressRepositoryImpl newInstance(AddressService addressService,
                                                    AddressMapper addressMapper, UserStore store,
                                                    LocationRepository location) {
        return new AddressRepositoryImpl(addressService, addressMapper, store, location);
    }
}
