/*
 * Supplies a RedemptionCenterUseCase to the Dagger graph through
 * AccountModule2.provideRedemptionCenterUseCase, feeding it a KMMUseCaseProvider resolved from the
 * stored Provider at each get(). The static provideRedemptionCenterUseCase holds the only logic,
 * so get() and any direct caller share one path.
 */
package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import selbera.RedemptionCenterUseCase;

public final class PaymentUseCaseFactory implements Factory<RedemptionCenterUseCase> {
    private final AccountModule2 module;

    private final Provider<KMMUseCaseProvider> provider;

    public PaymentUseCaseFactory(AccountModule2 module,
                                 Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public RedemptionCenterUseCase get() {
        // provider.get() runs on every call, so the module sees whatever KMMUseCaseProvider that
        // Provider yields at that moment.
        return provideRedemptionCenterUseCase(module, provider.get());
    }

    public static PaymentUseCaseFactory create(AccountModule2 module,
                                               Provider<KMMUseCaseProvider> provider) {
        return new PaymentUseCaseFactory(module, provider);
    }

    /**
     * Returns the module's redemption center use case passed through Preconditions.checkNotNullFromProvides.
     */
    public static RedemptionCenterUseCase provideRedemptionCenterUseCase(AccountModule2 module,
                                                                KMMUseCaseProvider provider) {
        // A null module result surfaces here as NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideRedemptionCenterUseCase(provider));
    }
}
