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

/**
 * Builds OrderHistoryViewModel from eight providers and resolves all of them on each get().
 */
public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {

    private final Provider<OrderHistoryInteractor> orderApiProvider;

    private final Provider<OrderUseCase> orderUseCaseProvider;

    /**
     * Holds the history mapper despite its name.
     */
    private final Provider<OrderHistoryMapper> resourceProvider;

    /**
     * Holds the order mapper despite its name.
     */
    private final Provider<OrderMapper> navigationProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<CartUseCase> cartUseCaseProvider;

    private final Provider<CartOperations> checkoutUseCaseProvider;

    /**
     * Holds the reorder check use case despite its name.
     */
    private final Provider<CheckReorderUseCase> orderListUseCaseProvider;

    public OrderHistoryViewModel_Factory(Provider<OrderHistoryInteractor> orderApiProvider,
                                         Provider<OrderUseCase> orderUseCaseProvider,
                                         Provider<OrderHistoryMapper> resourceProvider,
                                         Provider<OrderMapper> navigationProvider,
                                         Provider<FeatureManager> featureToggleProvider,
                                         Provider<CartUseCase> cartUseCaseProvider,
                                         Provider<CartOperations> checkoutUseCaseProvider,
                                         Provider<CheckReorderUseCase> orderListUseCaseProvider) {
        this.orderApiProvider = orderApiProvider;
        this.orderUseCaseProvider = orderUseCaseProvider;
        this.resourceProvider = resourceProvider;
        this.navigationProvider = navigationProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.checkoutUseCaseProvider = checkoutUseCaseProvider;
        this.orderListUseCaseProvider = orderListUseCaseProvider;
    }

    @Override
    public OrderHistoryViewModel get() {
        // Arguments are read in constructor order; reordering the parameters here or in
        // newInstance changes which dependency lands where when types match.
        return newInstance(orderApiProvider.get(), orderUseCaseProvider.get(), resourceProvider.get(), navigationProvider.get(), featureToggleProvider.get(), cartUseCaseProvider.get(), checkoutUseCaseProvider.get(), orderListUseCaseProvider.get());
    }

    public static OrderHistoryViewModel_Factory create(Provider<OrderHistoryInteractor> orderApiProvider,
                                                       Provider<OrderUseCase> orderUseCaseProvider,
                                                       Provider<OrderHistoryMapper> resourceProvider,
                                                       Provider<OrderMapper> navigationProvider,
                                                       Provider<FeatureManager> featureToggleProvider,
                                                       Provider<CartUseCase> cartUseCaseProvider,
                                                       Provider<CartOperations> checkoutUseCaseProvider,
                                                       Provider<CheckReorderUseCase> orderListUseCaseProvider) {
        return new OrderHistoryViewModel_Factory(orderApiProvider, orderUseCaseProvider, resourceProvider, navigationProvider, featureToggleProvider, cartUseCaseProvider, checkoutUseCaseProvider, orderListUseCaseProvider);
    }

    /**
     * Builds directly from resolved values, so it can be used without providers.
     */
    public static OrderHistoryViewModel newInstance(OrderHistoryInteractor orderApi,
                                                    OrderUseCase orderUseCase, OrderHistoryMapper resource, OrderMapper navigation,
                                                    FeatureManager featureToggle, CartUseCase cartUseCase, CartOperations checkoutUseCase, CheckReorderUseCase orderListUseCase) {
        return new OrderHistoryViewModel(orderApi, orderUseCase, resource, navigation, featureToggle, cartUseCase, checkoutUseCase, orderListUseCase);
    }
}
