/*
 * Turns a RetrofitProvider into a CreditCardApi for injection: get() resolves the network provider
 * and passes it to provideCreditCardRepository, which delegates creation to
 * CreditCardModule.Companion.createApi and rejects a null result before returning it.
 */
package com.calleria.credit_card.di;

import com.calleria.credit_card.data.CreditCardApi;
import com.calleria.network.RetrofitProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardRepositoryFactory implements Factory<CreditCardApi> {
    private final Provider<RetrofitProvider> networkProvider;

    public CreditCardRepositoryFactory(Provider<RetrofitProvider> networkProvider) {
        this.networkProvider = networkProvider;
    }

    public static CreditCardRepositoryFactory create(Provider<RetrofitProvider> networkProvider) {
        return new CreditCardRepositoryFactory(networkProvider);
    }

    public static CreditCardApi provideCreditCardRepository(RetrofitProvider network) {
        CreditCardApi api = CreditCardModule.Companion.createApi(network);
        // Throws when createApi returns null, so consumers of this binding never receive a null
        // CreditCardApi.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CreditCardApi get() {
        return provideCreditCardRepository(this.networkProvider.get());
    }
}
