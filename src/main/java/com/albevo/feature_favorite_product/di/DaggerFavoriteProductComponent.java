/*
 * Builds the object graph that injects FavoriteProductFragment. builder() returns a factory whose
 * create() null-checks the FavoriteProductDependencies and constructs the component, and the
 * component's constructor calls initialize once. initialize turns nine dependency getters into
 * providers through small nested classes. It builds the merchant use case and the product mapper
 * from some of those providers, then feeds them all into the favourite-product view-model factory.
 */
package com.albevo.feature_favorite_product.di;

import favoriteproducts.FavoriteProductModule;
import app.favorite.product.FavoriteProductsMapper;
import favoriteproducts.FavoriteProductsMapperFactory;
import app.favoriteproduct.FavoriteProductGateway;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_favorite_product.presentation.FavoriteProductFragment;
import com.albevo.feature_favorite_product.presentation.FavoriteProductFragmentMembersInjector;
import com.albevo.feature_favorite_product.presentation.viewmodel.FavoriteProductViewModel;
import com.albevo.feature_favorite_product.presentation.viewmodel.FavoriteProductViewModel_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import strings.StringProvider;

import app.AppUseCase;

public final class DaggerFavoriteProductComponent {

    private DaggerFavoriteProductComponent() {
    }

    /**
     * Returns a new builder, which has no state, on every call.
     */
    public static FavoriteProductComponent.Factory builder() {
        return new FavoriteProductComponentBuilder();
    }

    private static final class FavoriteProductComponentBuilder implements FavoriteProductComponent.Factory {

        @Override
        public FavoriteProductComponent create(FavoriteProductDependencies dependencies) {
            // A null dependencies object fails here with NullPointerException, rather than on the
            // first provider get().
            Preconditions.checkNotNull(dependencies);
            return new FavoriteProductComponentImpl(dependencies);
        }

    }

    private static final class FavoriteProductComponentImpl implements FavoriteProductComponent {

        private final FavoriteProductComponentImpl favoriteProductComponentImpl = this;

        private Provider<FavoriteProductGateway> favoriteProductGatewayProvider;

        private Provider<CartOperations> cartOperationsProvider;

        private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

        private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

        private Provider<CartUseCase> cartUseCaseProvider;

        private Provider<AppUseCase> appUseCaseProvider;

        private Provider<MerchantUseCase> merchantUseCaseProvider;

        private Provider<StringProvider> stringProvider;

        private Provider<FavoriteProductsMapper> favoriteProductsMapperProvider;

        private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

        private Provider<AnalyticsSender> analyticsSenderProvider;

        private Provider<FavoriteProductViewModel> favoriteProductViewModelProvider;

        /**
         * Fields are assigned in dependency order. merchantUseCaseProvider needs
         * appUseCaseProvider, favoriteProductsMapperProvider needs cartOperationsProvider and
         * stringProvider, and the view-model factory needs nearly all of them. Moving a line above
         * something it uses would pass null.
         */
        private void initialize(FavoriteProductDependencies dependencies) {
            this.favoriteProductGatewayProvider = new ProductRepositoryProvider(dependencies);
            this.cartOperationsProvider = new CartProvider(dependencies);
            this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(dependencies);
            this.checkAddToCombinedCartUseCaseProvider = new CartItemUseCaseProvider(dependencies);
            this.cartUseCaseProvider = new CartUseCaseProvider(dependencies);
            this.appUseCaseProvider = new ConfigProvider(dependencies);
            // Built through MerchantUseCaseFactory from the app use case, instead of being read
            // from the dependencies like the providers around it.
            this.merchantUseCaseProvider = MerchantUseCaseFactory.create(appUseCaseProvider);
            this.stringProvider = new MerchantProvider(dependencies);
            // The mapper receives cart operations and strings. cartOperationsProvider is also
            // passed to the view-model factory, so both draw from the same getCartQueryUseCase()
            // path.
            this.favoriteProductsMapperProvider = FavoriteProductsMapperFactory.create(cartOperationsProvider, stringProvider);
            this.deliveryFeeDialogBuilderProvider = new MerchantRepositoryProvider(dependencies);
            this.analyticsSenderProvider = new AnalyticsProvider2(dependencies);
            // Takes ten arguments, matched by position to FavoriteProductViewModel_Factory.create.
            // provideRelatedProducts() is evaluated once here, when the component is built, not
            // once per view model.
            this.favoriteProductViewModelProvider = FavoriteProductViewModel_Factory.create(favoriteProductGatewayProvider, FavoriteProductModule.provideRelatedProducts(), cartOperationsProvider, cartPanelUseCaseProvider, checkAddToCombinedCartUseCaseProvider, cartUseCaseProvider, merchantUseCaseProvider, favoriteProductsMapperProvider, deliveryFeeDialogBuilderProvider, analyticsSenderProvider);
        }

        /**
         * Returns the same instance so the call can be chained. Only the view-model field is set.
         */
        private FavoriteProductFragment injectFragment(FavoriteProductFragment instance) {
            // The fragment receives the provider itself, not a ready view model
            FavoriteProductFragmentMembersInjector.injectViewModel(instance, favoriteProductViewModelProvider);
            return instance;
        }

        @Override
        public void inject(FavoriteProductFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Private, so components come only from the builder, which has already null-checked the
         * dependencies.
         */
        private FavoriteProductComponentImpl(FavoriteProductDependencies dependencies) {

            initialize(dependencies);
        }

        /**
         * Like the other nested providers, this one caches nothing. Each get() calls the
         * dependencies getter again and throws NullPointerException if the result is null.
         */
        private static final class ProductRepositoryProvider implements Provider<FavoriteProductGateway> {

            private final FavoriteProductDependencies dependencies;

            ProductRepositoryProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FavoriteProductGateway get() {
                // The gateway is whatever getResourceProvider() returns.
                return Preconditions.checkNotNullFromComponent(dependencies.getResourceProvider());
            }

        }

        private static final class CartProvider implements Provider<CartOperations> {

            private final FavoriteProductDependencies dependencies;

            CartProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartOperations get() {
                // Serves cartOperationsProvider, which both the mapper and the view-model factory
                // read, so both see the results of getCartQueryUseCase().
                return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
            }

        }

        private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {

            private final FavoriteProductDependencies dependencies;

            CartPanelUseCaseProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartPanelUseCase get() {
                // Reads getCartPanelUseCase2(), with the same null check.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
            }

        }

        private static final class CartItemUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {

            private final FavoriteProductDependencies dependencies;

            CartItemUseCaseProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckAddToCombinedCartUseCase get() {
                // The combined-cart check use case comes from getCartCheckoutUseCase().
                return Preconditions.checkNotNullFromComponent(dependencies.getCartCheckoutUseCase());
            }

        }

        private static final class CartUseCaseProvider implements Provider<CartUseCase> {

            private final FavoriteProductDependencies dependencies;

            CartUseCaseProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartUseCase get() {
                // CartUseCase is taken from getCartOrderUseCase().
                return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
            }

        }

        private static final class ConfigProvider implements Provider<AppUseCase> {

            private final FavoriteProductDependencies dependencies;

            ConfigProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AppUseCase get() {
                // This app use case is the input from which MerchantUseCaseFactory builds the
                // merchant use case.
                return Preconditions.checkNotNullFromComponent(dependencies.getAppUseCase());
            }

        }

        private static final class MerchantProvider implements Provider<StringProvider> {

            private final FavoriteProductDependencies dependencies;

            MerchantProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public StringProvider get() {
                // Feeds stringProvider, which only the product mapper uses.
                return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
            }

        }

        private static final class MerchantRepositoryProvider implements Provider<DeliveryFeeDialogBuilder> {

            private final FavoriteProductDependencies dependencies;

            MerchantRepositoryProvider(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                // The delivery-fee dialog builder comes from getMerchantCartProvider().
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
            }

        }

        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {

            private final FavoriteProductDependencies dependencies;

            AnalyticsProvider2(FavoriteProductDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                // Analytics goes directly to the view-model factory and is not passed to the
                // mapper.
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }

        }

    }

}
