/*
 * Creates OrderHistoryViewModel instances from eight providers, one for each constructor argument.
 * create stores the providers; get() resolves every one of them and hands the results to
 * newInstance, which calls the constructor directly. Nothing is cached: every get() resolves all
 * eight providers again and constructs a new view model. Any sharing between view models therefore
 * comes only from how the supplied providers are scoped.
 */
package com.albevo.feature_order_history.presentation;

import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.featuretoggle.FeatureManager;
import app.orders.history.OrderHistoryInteractor;
import order.mapper.OrderHistoryMapper;
import order.mapper.OrderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {

    private final Provider<OrderHistoryInteractor> orderHistoryInteractorProvider;

    private final Provider<OrderUseCase> orderUseCaseProvider;

    private final Provider<OrderHistoryMapper> orderHistoryMapperProvider;

    private final Provider<OrderMapper> orderMapperProvider;

    private final Provider<FeatureManager> featureManagerProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> cartOperationsProvider;

    private final Provider<CheckReorderUseCase> checkReorderUseCaseProvider;

    /**
     * All eight parameters have distinct types, so passing them in the wrong order fails to
     * compile instead of wiring the wrong dependency.
     */
    public OrderHistoryViewModel_Factory(Provider<OrderHistoryInteractor> orderHistoryInteractorProvider,
                                         Provider<OrderUseCase> orderUseCaseProvider,
                                         Provider<OrderHistoryMapper> orderHistoryMapperProvider,
                                         Provider<OrderMapper> orderMapperProvider,
                                         Provider<FeatureManager> featureManagerProvider,
                                         Provider<CartUseCase> cartUseCaseProvider,
                                         Provider<CartOperations> cartOperationsProvider,
                                         Provider<CheckReorderUseCase> checkReorderUseCaseProvider) {
        this.orderHistoryInteractorProvider = orderHistoryInteractorProvider;
        this.orderUseCaseProvider = orderUseCaseProvider;
        this.orderHistoryMapperProvider = orderHistoryMapperProvider;
        this.orderMapperProvider = orderMapperProvider;
        this.featureManagerProvider = featureManagerProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartOperationsProvider = cartOperationsProvider;
        this.checkReorderUseCaseProvider = checkReorderUseCaseProvider;
    }

    @Override
    public OrderHistoryViewModel get() {
        // Java evaluates the arguments left to right, so if, say, featureManagerProvider.get()
        // throws, the interactor, order use case and both mapper providers have already been
        // called and their results are discarded.
        return newInstance(orderHistoryInteractorProvider.get(), orderUseCaseProvider.get(), orderHistoryMapperProvider.get(), orderMapperProvider.get(), featureManagerProvider.get(), cartUseCaseProvider.get(), cartOperationsProvider.get(), checkReorderUseCaseProvider.get());
    }

    /**
     * Equivalent to calling the constructor with the same eight providers.
     */
    public static OrderHistoryViewModel_Factory create(Provider<OrderHistoryInteractor> orderHistoryInteractorProvider,
                                                       Provider<OrderUseCase> orderUseCaseProvider,
                                                       Provider<OrderHistoryMapper> orderHistoryMapperProvider,
                                                       Provider<OrderMapper> orderMapperProvider,
                                                       Provider<FeatureManager> featureManagerProvider,
                                                       Provider<CartUseCase> cartUseCaseProvider,
                                                       Provider<CartOperations> cartOperationsProvider,
                                                       Provider<CheckReorderUseCase> checkReorderUseCaseProvider) {
        return new OrderHistoryViewModel_Factory(orderHistoryInteractorProvider, orderUseCaseProvider, orderHistoryMapperProvider, orderMapperProvider, featureManagerProvider, cartUseCaseProvider, cartOperationsProvider, checkReorderUseCaseProvider);
    }

    /**
     * Takes resolved values rather than providers and performs no null checks; a null argument
     * goes unchanged to the view model constructor.
     */
    public static OrderHistoryViewModel newInstance(OrderHistoryInteractor orderHistoryInteractor,
                                                    OrderUseCase orderUseCase, OrderHistoryMapper orderHistoryMapper, OrderMapper orderMapper,
                                                    FeatureManager featureManager, CartUseCase cartUseCase, CartOperations cartOperations, CheckReorderUseCase checkReorderUseCase) {
        return new OrderHistoryViewModel(orderHistoryInteractor, orderUseCase, orderHistoryMapper, orderMapper, featureManager, cartUseCase, cartOperations, checkReorderUseCase);
    }
}
