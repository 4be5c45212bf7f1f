/*
 * Supplies SelbeRaUseCase to the Dagger graph from AccountModule2.provideSelbeRaUseCase, using a
 * KMMUseCaseProvider resolved through the stored Provider. get() does the resolving and passes
 * both values to the static provideSelbeRaUseCase, which direct callers can use without a factory
 * instance.
 */
package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selbera.SelbeRaUseCase;

/**
 * Despite its name, this factory yields SelbeRaUseCase via provideSelbeRaUseCase.
 */
public final class WalletUseCaseFactory implements Factory<SelbeRaUseCase> {
    private final AccountModule2 module;

    private final Provider<KMMUseCaseProvider> provider;

    public WalletUseCaseFactory(AccountModule2 module,
                                Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public SelbeRaUseCase get() {
        // Resolving inside get() rather than in the constructor means the KMMUseCaseProvider is
        // fetched only when a use case is requested, and again on every request.
        return provideSelbeRaUseCase(module, provider.get());
    }

    public static WalletUseCaseFactory create(AccountModule2 module,
                                              Provider<KMMUseCaseProvider> provider) {
        return new WalletUseCaseFactory(module, provider);
    }

    /**
     * Returns the module's rewards club use case passed through Preconditions.checkNotNullFromProvides.
     */
    public static SelbeRaUseCase provideSelbeRaUseCase(AccountModule2 module,
                                                          KMMUseCaseProvider provider) {
        // A null module result raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSelbeRaUseCase(provider));
    }
}
