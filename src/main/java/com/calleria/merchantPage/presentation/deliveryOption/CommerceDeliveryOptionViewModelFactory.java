/*
 * Builds a CommerceDeliveryOptionViewModel from five dependencies: a MerchantUseCase, an
 * AnalyticsSender, a CartUseCase, a CartRepository and a FeatureManager. The constructor or create
 * keeps one Provider for each dependency. get reads every Provider once and passes the values to
 * newInstance, which calls the view model constructor with the arguments in that same order.
 */
package com.calleria.merchantPage.presentation.deliveryOption;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceDeliveryOptionViewModelFactory
implements Factory<CommerceDeliveryOptionViewModel> {
    /**
     * The five Provider fields appear in the order that get reads them and that the constructor,
     * create and newInstance take them. Keep all these lists aligned when adding or removing a
     * dependency.
     */
    private final Provider<MerchantUseCase> merchantUseCaseProvider;
    private final Provider<AnalyticsSender> analyticsProvider;
    private final Provider<CartUseCase> cartUseCaseProvider;
    private final Provider<CartRepository> cartProvider;
    private final Provider<FeatureManager> featureToggleProvider;

    public CommerceDeliveryOptionViewModelFactory(
        Provider<MerchantUseCase> merchantUseCaseProvider,
        Provider<AnalyticsSender> analyticsProvider,
        Provider<CartUseCase> cartUseCaseProvider,
        Provider<CartRepository> cartProvider,
        Provider<FeatureManager> featureToggleProvider) {
        this.merchantUseCaseProvider = merchantUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.cartUseCaseProvider = cartUseCaseProvider;
        this.cartProvider = cartProvider;
        this.featureToggleProvider = featureToggleProvider;
    }

    @Override
    public CommerceDeliveryOptionViewModel get() {
        // Builds a new view model on each call and caches nothing, so a caller that needs one
        // shared instance must keep the result itself.
        return CommerceDeliveryOptionViewModelFactory.newInstance(this.merchantUseCaseProvider.get(), this.analyticsProvider.get(), this.cartUseCaseProvider.get(), this.cartProvider.get(), this.featureToggleProvider.get());
    }

    public static CommerceDeliveryOptionViewModelFactory create(Provider<MerchantUseCase> merchantUseCaseProvider, Provider<AnalyticsSender> analyticsProvider, Provider<CartUseCase> cartUseCaseProvider, Provider<CartRepository> cartProvider, Provider<FeatureManager> featureToggleProvider) {
        return new CommerceDeliveryOptionViewModelFactory(merchantUseCaseProvider, analyticsProvider, cartUseCaseProvider, cartProvider, featureToggleProvider);
    }

    /**
     * Lets callers that already hold all five values build the view model without going through
     * Providers.
     */
    public static CommerceDeliveryOptionViewModel newInstance(MerchantUseCase merchantUseCase, AnalyticsSender analytics, CartUseCase cartUseCase, CartRepository cart, FeatureManager featureManager) {
        return new CommerceDeliveryOptionViewModel(merchantUseCase, analytics, cartUseCase, cart, featureManager);
    }
}
