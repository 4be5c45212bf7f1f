/*
 * Supplies the RestrictedZoneApi from a RetrofitProvider. get() reads the provider and passes it
 * to provideFenteRixService, which asks LocationDataModule for the API and rejects a null result.
 * The component wraps create()'s result in SingleCheck, so it keeps one API instance per
 * component.
 */
package com.calleria.locationAdd.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.core.fenterix.data.RestrictedZoneApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RestrictedZoneRepositoryFactory implements Factory<RestrictedZoneApi> {
    private final Provider<RetrofitProvider> retrofitProvider;

    public RestrictedZoneRepositoryFactory(Provider<RetrofitProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RestrictedZoneApi get() {
        // When this factory is used without a wrapper, every get() reads the Retrofit provider
        // again and calls the module again.
        return provideFenteRixService(retrofitProvider.get());
    }

    public static RestrictedZoneRepositoryFactory create(
            Provider<RetrofitProvider> retrofitProvider) {
        return new RestrictedZoneRepositoryFactory(retrofitProvider);
    }

    public static RestrictedZoneApi provideFenteRixService(RetrofitProvider retrofitProvider) {
        // The module result passes through Preconditions.e, so a null API fails at creation rather than on
        // the first zone request.
        return Preconditions.checkNotNullFromProvides(LocationDataModule.Companion.provideFenteRixService(retrofitProvider));
    }
}
