/*
 * Dagger factory that supplies PaymentApi: get pulls a RetrofitProvider from the injected provider
 * and passes it to the static providePaymentData.
 */
package app.payment2;

import com.calleria.network.RetrofitProvider;

import com.obnerel.albevo.core.payment.data.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentDataFactory implements Factory<PaymentApi> {
    private final Provider<RetrofitProvider> provider;

    public PaymentDataFactory(Provider<RetrofitProvider> provider) {
        this.provider = provider;
    }

    public static PaymentDataFactory create(Provider<RetrofitProvider> provider) {
        return new PaymentDataFactory(provider);
    }

    /**
     * Builds the service through PaymentServiceFactory, and checkNotNullFromProvides throws
     * NullPointerException if that returns null. get runs this again on every call.
     */
    public static PaymentApi providePaymentData(RetrofitProvider retrofitProvider) {
        return Preconditions.checkNotNullFromProvides(PaymentServiceFactory.Companion.createPaymentService(retrofitProvider));
    }

    @Override
    public PaymentApi get() {
        return providePaymentData(this.provider.get());
    }
}
