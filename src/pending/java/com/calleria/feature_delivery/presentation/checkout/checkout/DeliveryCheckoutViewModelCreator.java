package com.calleria.feature_delivery.presentation.checkout.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import com.albevo.featuretoggle.FeatureManager;

import ji.a_2;

/**
 * Holds providers for everything the checkout view model needs except the SavedStateHandle, which
 * arrives per call.
 */
public final class DeliveryCheckoutViewModelCreator {
    private final a_2<CartSummaryUseCase> cartUseCaseProvider;
    private final a_2<PaymentUseCase> paymentUseCaseProvider;
    private final a_2<SnoosendUseCase> snoosendUseCaseProvider;
    private final a_2<FeatureManager> featureToggleProvider;
    /**
     * The field named for checkout holds the price tips use case.
     */
    private final a_2<SnoosendGetPriceTipsUseCase> checkoutUseCaseProvider;
    private final a_2<UserStore> storeProvider;

    public DeliveryCheckoutViewModelCreator(a_2<CartSummaryUseCase> useCase, a_2<PaymentUseCase> puc, a_2<SnoosendUseCase> snoosendUseCase, a_2<FeatureManager> featureManagerProvider, a_2<SnoosendGetPriceTipsUseCase> checkoutUseCase, a_2<UserStore> storeProvider) {
        this.cartUseCaseProvider = useCase;
        this.paymentUseCaseProvider = puc;
        this.snoosendUseCaseProvider = snoosendUseCase;
        this.featureToggleProvider = featureManagerProvider;
        this.checkoutUseCaseProvider = checkoutUseCase;
        this.storeProvider = storeProvider;
    }

    public static DeliveryCheckoutViewModelCreator create(a_2<CartSummaryUseCase> useCase, a_2<PaymentUseCase> puc, a_2<SnoosendUseCase> snoosendUseCase, a_2<FeatureManager> featureManagerProvider, a_2<SnoosendGetPriceTipsUseCase> checkoutUseCase, a_2<UserStore> storeProvider) {

        return new DeliveryCheckoutViewModelCreator(useCase, puc, snoosendUseCase, featureManagerProvider, checkoutUseCase, storeProvider);
    }

    /**
     * Argument order must match the DeliveryCheckoutViewModel constructor. Swapping the two
     * Snoosend use cases would still fail to compile only if their types differ, which they do
     * here.
     */
    public static DeliveryCheckoutViewModel newInstance(SavedStateHandle handle, CartSummaryUseCase useCase, PaymentUseCase paymentUseCase, SnoosendUseCase snoosendUseCase, FeatureManager featureManager, SnoosendGetPriceTipsUseCase checkout, UserStore userStore) {
        return new DeliveryCheckoutViewModel(handle, useCase,paymentUseCase,snoosendUseCase, featureManager, checkout, userStore);
    }

    public DeliveryCheckoutViewModel createViewModel(SavedStateHandle stateHandle) {
        // All six providers are resolved on every call. No dependency instance is reused across
        // view models by this class.
        return newInstance(stateHandle,cartUseCaseProvider.get(),paymentUseCaseProvider.get(), snoosendUseCaseProvider.get(), featureToggleProvider.get(),checkoutUseCaseProvider.get(), storeProvider.get());
    }

}
