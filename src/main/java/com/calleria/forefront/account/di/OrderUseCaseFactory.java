/*
 * Builds an OrderUseCase for the Dagger graph: get() resolves a KMMUseCaseProvider and passes it
 * with the stored AccountModule2 to provideOrderUseCase, which calls the module's
 * provideOrderUseCase. The static create and the constructor are interchangeable ways to make the
 * factory.
 */
package com.calleria.forefront.account.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderUseCaseFactory implements Factory<OrderUseCase> {
    private final AccountModule2 module;

    private final Provider<KMMUseCaseProvider> provider;

    public OrderUseCaseFactory(AccountModule2 module,
                               Provider<KMMUseCaseProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public OrderUseCase get() {
        // No caching here, so repeated calls reach the module each time with a freshly resolved
        // provider.
        return provideOrderUseCase(module, provider.get());
    }

    public static OrderUseCaseFactory create(AccountModule2 module,
                                             Provider<KMMUseCaseProvider> provider) {
        return new OrderUseCaseFactory(module, provider);
    }

    /**
     * Static entry used by get; the module result passes through Preconditions.checkNotNullFromProvides before being returned.
     */
    public static OrderUseCase provideOrderUseCase(AccountModule2 module,
                                                   KMMUseCaseProvider provider) {
        // If the module returns null, NullPointerException is thrown instead of handing null to
        // the caller.
        return Preconditions.checkNotNullFromProvides(module.provideOrderUseCase(provider));
    }
}
