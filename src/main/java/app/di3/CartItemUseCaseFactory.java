/*
 * Bridges the shared KMM module into Dagger by exposing the use case built by
 * AppModule.Companion.provideValvaBexScheduleUseCase as a ValvabexUseCase binding.
 */
package app.di3;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Derives the ValvabexUseCase from the KMM use case provider, which is re-fetched for every get()
 * call.
 */
public final class CartItemUseCaseFactory implements Factory<ValvabexUseCase> {
    private final javax.inject.Provider<KMMUseCaseProvider> providerField;

    public CartItemUseCaseFactory(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        this.providerField = providerField;
    }

    /**
     * Returns a new factory on each call; unlike the no-argument factories, there is no shared
     * instance.
     */
    public static CartItemUseCaseFactory create(javax.inject.Provider<KMMUseCaseProvider> providerField) {
        return new CartItemUseCaseFactory(providerField);
    }

    public static ValvabexUseCase provideCartItemUseCase(KMMUseCaseProvider provider) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing use case fails here at injection time instead of at its first use.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideValvaBexScheduleUseCase(provider));
    }

    @Override
    public ValvabexUseCase get() {
        return provideCartItemUseCase(providerField.get());
    }
}
