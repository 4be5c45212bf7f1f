/*
 * Adapts OrderHistoryModule.provideKmmOrderUseCase into a Factory of OrderUseCase. get() pulls a
 * KMMUseCaseProvider from the given provider and passes it to the static provideOrderUseCase,
 * which makes the module call.
 */
package com.albevo.feature_order_history.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideOrderUseCaseFactory implements Factory<OrderUseCase> {
    private final OrderHistoryModule module;

    private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    public ProvideOrderUseCaseFactory(OrderHistoryModule module,
                                      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
        this.module = module;
        this.kmmUseCaseProvider = kmmUseCaseProvider;
    }

    @Override
    public OrderUseCase get() {
        // Each get() asks the provider again and calls the module again, so any caching must come
        // from a wrapper such as the component's SingleCheck.
        return provideOrderUseCase(module, kmmUseCaseProvider.get());
    }

    public static ProvideOrderUseCaseFactory create(OrderHistoryModule module,
                                                    Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
        return new ProvideOrderUseCaseFactory(module, kmmUseCaseProvider);
    }

    public static OrderUseCase provideOrderUseCase(OrderHistoryModule module,
                                                   KMMUseCaseProvider kmmUseCaseProvider) {
        // A null result from the module method throws NullPointerException here instead of
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(module.provideKmmOrderUseCase(kmmUseCaseProvider));
    }
}
