package com.calleria.locationAdd.di;

import com.calleria.network.RetrofitProvider;
import com.albevo.core.fenterix.data.RestrictedZoneApi;
import dagger.internal.d_2;
import dagger.internal.g_2;
import ji.a_2;

/**
 * Despite the name, this supplies the RestrictedZoneApi, not a repository; the component wraps it
 * so the API is built once.
 */
public final class RestrictedZoneRepositoryFactory implements d_2<RestrictedZoneApi> {
    private final a_2<RetrofitProvider> retrofitProvider;

    public RestrictedZoneRepositoryFactory(a_2<RetrofitProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RestrictedZoneApi get() {
        return provideRestrictedZoneRepository(retrofitProvider.get());
    }

    public static RestrictedZoneRepositoryFactory create(
            a_2<RetrofitProvider> retrofitProvider) {
        return new RestrictedZoneRepositoryFactory(retrofitProvider);
    }

    public static RestrictedZoneApi provideRestrictedZoneRepository(RetrofitProvider retrofitService) {
        // The module result passes through g_2.e, so a null API fails at creation rather than on
        // the first zone request.
        return g_2.e(LocationDataModule.Companion.provideRestrictedZoneApi(retrofitService));
    }
}
