/*
 * Wires AppModule.Companion.provideUseCase into Dagger. The static provideOrderUseCase() takes a
 * resolved KMMUseCaseProvider, and get() feeds it the value from the stored provider.
 */
package app.di3;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import welviza.usecase.WelviZaProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a WelviZaProvider from the KMM use case provider on every get(); nothing is
 * memoised.
 */
public final class OrderUseCaseFactory implements Factory<WelviZaProvider> {
    private final javax.inject.Provider<KMMUseCaseProvider> providerField;

    public OrderUseCaseFactory(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        this.providerField = providerField;
    }

    public static OrderUseCaseFactory create(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        return new OrderUseCaseFactory(providerField);
    }

    public static WelviZaProvider provideOrderUseCase(KMMUseCaseProvider provider) {
        // checkNotNullFromProvides turns a null from the module method into a NullPointerException
        // at injection time, so consumers never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideUseCase(provider));
    }

    @Override
    public WelviZaProvider get() {
        return provideOrderUseCase(providerField.get());
    }
}
