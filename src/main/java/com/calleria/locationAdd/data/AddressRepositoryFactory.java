package com.calleria.locationAdd.data;

import com.calleria.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import location.LocationRepository;
import app.mapper.address.AddressMapper;

/**
 * Builds a new AddressRepositoryImpl on every get(); nothing here caches the result, so any
 * sharing must come from the providers passed in or the caller.
 */
public final class AddressRepositoryFactory implements Factory<AddressRepositoryImpl> {
    /**
     * Field names do not match their types: localDataSourceProvider yields the AddressService and
     * networkServiceProvider yields the AddressMapper. Keep the argument order below, not the
     * names, when wiring.
     */
    private final Provider<AddressService> localDataSourceProvider;

    private final Provider<AddressMapper> networkServiceProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<LocationRepository> locationProvider;

    public AddressRepositoryFactory(Provider<AddressService> localDataSourceProvider,
                                    Provider<AddressMapper> networkServiceProvider,
                                    Provider<UserStore> storeProvider,
                                    Provider<LocationRepository> locationProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.storeProvider = storeProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public AddressRepositoryImpl get() {
        // Each dependency is fetched from its provider at call time, in constructor order:
        // service, mapper, store, location.
        return newInstance(localDataSourceProvider.get(), networkServiceProvider.get(), storeProvider.get(), locationProvider.get());
    }

    public static AddressRepositoryFactory create(Provider<AddressService> localDataSourceProvider,
                                                  Provider<AddressMapper> networkServiceProvider,
                                                  Provider<UserStore> storeProvider,
                                                  Provider<LocationRepository> locationProvider) {
        return new AddressRepositoryFactory(localDataSourceProvider, networkServiceProvider, storeProvider, locationProvider);
    }

    /**
     * Lets callers build the repository directly from already resolved dependencies without going
     * through providers.
     */
    public static AddressRepositoryImpl newInstance(AddressService localDataSource,
                                                    AddressMapper networkService, UserStore store,
                                                    LocationRepository location) {
        return new AddressRepositoryImpl(localDataSource, networkService, store, location);
    }
}
