/*
 * Supplies an AchievementsUseCase to the Dagger graph by delegating to
 * AccountModule2.provideSharedUseCase with a KMMUseCaseProvider taken from its Provider. create
 * and the constructor only store the two inputs; the work happens in get(), which forwards to the
 * static provideCardUseCase.
 */
package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selbera.AchievementsUseCase;

public final class CardUseCaseFactory implements Factory<AchievementsUseCase> {
    private final AccountModule2 module;

    private final Provider<KMMUseCaseProvider> provider;

    public CardUseCaseFactory(AccountModule2 module,
                              Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public AchievementsUseCase get() {
        // Each call resolves the provider again and re-enters the module; this class stores no
        // built use case.
        return provideCardUseCase(module, provider.get());
    }

    public static CardUseCaseFactory create(AccountModule2 module,
                                            Provider<KMMUseCaseProvider> provider) {
        return new CardUseCaseFactory(module, provider);
    }

    /**
     * Static form so callers can build the use case without a factory instance; the module result
     * passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static AchievementsUseCase provideCardUseCase(AccountModule2 module,
                                                         KMMUseCaseProvider provider) {
        // provideSharedUseCase is the module method behind AchievementsUseCase; a null from it
        // ends in NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSharedUseCase(provider));
    }
}
