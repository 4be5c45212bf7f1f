/*
 * Exposes the FlowProvider built by AppModule.Companion.provideValvaBexUseCase from a
 * KMMUseCaseProvider. get() fetches the KMM provider from its own provider each time and delegates
 * to provideCartUseCase().
 */
package app.di3;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartUseCaseFactory implements Factory<FlowProvider> {
    private final javax.inject.Provider<KMMUseCaseProvider> providerField;

    public CartUseCaseFactory(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        this.providerField = providerField;
    }

    public static CartUseCaseFactory create(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        return new CartUseCaseFactory(providerField);
    }

    public static FlowProvider provideCartUseCase(KMMUseCaseProvider provider) {
        // A null from the module method raises NullPointerException here rather than being
        // injected.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideValvaBexUseCase(provider));
    }

    @Override
    public FlowProvider get() {
        return provideCartUseCase(providerField.get());
    }
}
