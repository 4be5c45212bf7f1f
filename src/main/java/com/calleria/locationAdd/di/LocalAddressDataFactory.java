/*
 * Supplies an AddressService built from a RetrofitProvider. get() reads the provider and passes it
 * to provideLocalAddressData, which delegates to LocationDataModule and null-checks the result.
 * The component wraps this factory in SingleCheck, so it keeps one service per component.
 */
package com.calleria.locationAdd.di;

import com.calleria.locationAdd.data.AddressService;
import com.calleria.network.RetrofitProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalAddressDataFactory implements Factory<AddressService> {
    private final Provider<RetrofitProvider> retrofitProvider;

    public LocalAddressDataFactory(Provider<RetrofitProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressService get() {
        // The Retrofit provider is read on every get(), and any reuse of the service depends on a
        // caller wrapping this factory.
        return provideLocalAddressData(retrofitProvider.get());
    }

    public static LocalAddressDataFactory create(Provider<RetrofitProvider> retrofitProvider) {
        return new LocalAddressDataFactory(retrofitProvider);
    }

    public static AddressService provideLocalAddressData(RetrofitProvider retrofitService) {
        // Preconditions.e checks the module's result, so a null return from provideAddressService fails here
        // instead of reaching the repository.
        return Preconditions.checkNotNullFromProvides(LocationDataModule.Companion.provideAddressService(retrofitService));
    }
}
