/*
 * Builds the order history screen's object graph from an OrderHistoryDependencies instance.
 * factory().create(deps) null-checks deps, pairs it with a fresh OrderHistoryModule and returns a
 * component that wires all of its providers once, during construction, in initialize. Afterwards
 * inject(fragment) only reads those providers and the stored dependencies. Most providers call a
 * getter on the dependencies every time they are asked, while the order use case is cached after
 * it is first built. A dependency getter that returns null makes the matching request throw
 * NullPointerException at the moment the value is needed.
 */
package com.albevo.feature_order_history.di;

import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.feature_order_history.presentation.OrderHistoryFragment;
import com.albevo.feature_order_history.presentation.OrderHistoryFragment_MembersInjector;
import com.albevo.feature_order_history.presentation.OrderHistoryViewModel;
import com.albevo.feature_order_history.presentation.OrderHistoryViewModel_Factory;
import com.albevo.featuretoggle.FeatureManager;
import repository.OrderHistoryRepository;
import app.orders.history.OrderHistoryInteractor;
import app.orders.history.ProviderFactory;
import order.mapper.OrderHistoryMapper;
import order.mapper.OrderMapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

public final class DaggerOrderHistoryComponent {
    private DaggerOrderHistoryComponent() {
    }

    /**
     * Each call returns a new, stateless Factory; components created through it share nothing with
     * each other, including the cached order use case.
     */
    public static OrderHistoryComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements OrderHistoryComponent.Factory {
        @Override
        public OrderHistoryComponent create(OrderHistoryDependencies orderHistoryDependencies) {
            // Rejects a null dependencies object with NullPointerException before any provider is
            // built.
            Preconditions.checkNotNull(orderHistoryDependencies);
            return new OrderHistoryComponentImpl(new OrderHistoryModule(), orderHistoryDependencies);
        }
    }

    /**
     * Every provider field is assigned once during construction; after that, inject reads only
     * viewModelProvider and the stored dependencies.
     */
    private static final class OrderHistoryComponentImpl implements OrderHistoryComponent {
        private final OrderHistoryComponentImpl orderHistoryComponentImpl = this;

        private Provider<OrderHistoryInteractor> orderApiProvider;
        private Provider<OrderHistoryRepository> historyRepositoryProvider;
        /**
         * Wrapped in SingleCheck, so the first get() calls the module through
         * ProvideOrderUseCaseFactory and later calls return that same OrderUseCase. SingleCheck
         * does not lock, so concurrent first calls may each build one.
         */
        private Provider<OrderUseCase> kmmOrderUseCase;
        private Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider;
        /**
         * Not cached: every get() builds a new OrderHistoryViewModel, while the order use case
         * inside it is shared across those view models.
         */
        private Provider<OrderHistoryViewModel> viewModelProvider;
        private Provider<FeatureManager> featureToggleProvider;
        private Provider<CartUseCase> cartUseCaseProvider;
        private Provider<CartOperations> checkoutUseCaseProvider;
        private Provider<CheckReorderUseCase> orderUseCaseProvider;
        private OrderHistoryComponentImpl(OrderHistoryModule orderHistoryModule, OrderHistoryDependencies orderHistoryDependencies) {
            // Stored before initialize runs; inject later reads the delivery services, feature
            // toggles and analytics from it directly.
            this.component = orderHistoryDependencies;
            initialize(orderHistoryModule, orderHistoryDependencies);
        }

        /**
         * The order of assignments matters: each provider field is passed by value into a later
         * factory call, so it must be assigned before that call, or the call would receive null.
         * The providers backed by the dependencies only capture the dependencies object and read
         * nothing yet.
         */
        private void initialize(final OrderHistoryModule orderHistoryModule, final OrderHistoryDependencies orderHistoryDependencies) {
            historyRepositoryProvider = new HistoryRepositoryProvider(orderHistoryDependencies);
            // The interactor provider is built on top of historyRepositoryProvider, which is why
            // that field is assigned first.
            this.orderApiProvider = ProviderFactory.create(historyRepositoryProvider);

            kmmUseCaseProviderProvider = new KmmUseCaseProviderProvider(orderHistoryDependencies);

            this.kmmOrderUseCase =
                    SingleCheck.provider(
                            ProvideOrderUseCaseFactory.create(
                                    orderHistoryModule,
                                    kmmUseCaseProviderProvider
                            )
                    );

            this.featureToggleProvider = new FeatureToggleProvider(orderHistoryDependencies);
            this.cartUseCaseProvider = new CartUseCaseProvider(orderHistoryDependencies);
            this.checkoutUseCaseProvider = new CheckoutUseCaseProvider(orderHistoryDependencies);
            this.orderUseCaseProvider = new OrderUseCaseProvider(orderHistoryDependencies);
            // The two mappers are passed as constructor references acting as providers, so each
            // view model built here gets its own new OrderHistoryMapper and OrderMapper.
            this.viewModelProvider =
                    OrderHistoryViewModel_Factory.create(
                            orderApiProvider,
                            kmmOrderUseCase,
                            OrderHistoryMapper::new,
                            OrderMapper::new,
                            featureToggleProvider,
                            cartUseCaseProvider,
                            checkoutUseCaseProvider,
                            orderUseCaseProvider
                    );
        }

        private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
            // The fragment receives the provider itself, not a view model, so the fragment decides
            // when to call get() and so when a view model is created.
            OrderHistoryFragment_MembersInjector.injectViewModelProvider(
                    instance, this.viewModelProvider);
            // The steps run in order: if getDeliveryServices() returns null, the view model
            // provider has already been assigned, and the NullPointerException thrown here leaves
            // the feature toggle and analytics fields unset.
            OrderHistoryFragment_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromComponent(this.component.getDeliveryServices()));
            OrderHistoryFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.component.getFeatureToggles()));
            OrderHistoryFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(this.component.getAnalytics()));
            return instance;
        }

        @Override
        public void inject(OrderHistoryFragment orderHistoryFragment) {
            injectOrderHistoryFragment(orderHistoryFragment);
        }


        /**
         * The dependencies this component was created with; the field is final and never replaced.
         */
        private final OrderHistoryDependencies component;

        /**
         * Each nested provider below holds the dependencies object and calls one of its getters on
         * every get(), with no caching, and throws NullPointerException if that getter returns
         * null.
         */
        private static final class OrderUseCaseProvider implements Provider<CheckReorderUseCase> {
            private final OrderHistoryDependencies component;

            OrderUseCaseProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public CheckReorderUseCase get() {
                return Preconditions.checkNotNullFromComponent(component.getCheckReorderUseCase());
            }
        }

        private static final class CheckoutUseCaseProvider implements Provider<CartOperations> {
            private final OrderHistoryDependencies component;

            CheckoutUseCaseProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public CartOperations get() {
                // The CartOperations value comes from getCartQueryUseCase(), not from a getter
                // named after the type.
                return Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase());
            }
        }

        private static final class CartUseCaseProvider implements Provider<CartUseCase> {
            private final OrderHistoryDependencies component;

            CartUseCaseProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public CartUseCase get() {
                return Preconditions.checkNotNullFromComponent(component.getCartOrderUseCase());
            }
        }

        private static final class FeatureToggleProvider implements Provider<FeatureManager> {
            private final OrderHistoryDependencies component;

            FeatureToggleProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(component.getFeatureToggles());
            }
        }

        private static final class HistoryRepositoryProvider implements Provider<OrderHistoryRepository> {
            private final OrderHistoryDependencies component;

            HistoryRepositoryProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public OrderHistoryRepository get() {
                return Preconditions.checkNotNullFromComponent(component.getOrderHistoryRepository());
            }
        }

        private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
            private final OrderHistoryDependencies component;

            KmmUseCaseProviderProvider(OrderHistoryDependencies orderHistoryDependencies) {
                this.component = orderHistoryDependencies;
            }

            @Override
            public KMMUseCaseProvider get() {
                // Only the SingleCheck-wrapped order use case reads this provider, so this getter
                // runs only while that cache is still empty.
                return Preconditions.checkNotNullFromComponent(component.getKmmUseCaseProvider2());
            }
        }
    }
}
