/*
 * Builds DeliveryCheckoutViewModel in two stages. Dagger supplies providers for the six use-case
 * and service dependencies at construction. createViewModel then adds the SavedStateHandle, which
 * only exists when the view model is made. DeliveryCheckoutViewModelFactory wraps one instance of
 * this class and forwards its create(SavedStateHandle) call here. Each view model therefore gets
 * values pulled from the providers at its own creation time.
 */
package com.calleria.feature_delivery.presentation.checkout.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.core.payment.domain.usecase.PaymentUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPriceTipsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class DeliveryCheckoutViewModelCreator {
    private final Provider<CartSummaryUseCase> cartUseCaseProvider;
    private final Provider<PaymentUseCase> paymentUseCaseProvider;
    private final Provider<SnoosendUseCase> snoosendUseCaseProvider;
    private final Provider<FeatureManager> featureToggleProvider;
    /**
     * Despite the name, this holds the SnoosendGetPriceTipsUseCase provider; it reaches the view
     * model as the checkout argument.
     */
    private final Provider<SnoosendGetPriceTipsUseCase> checkoutUseCaseProvider;
    private final Provider<UserStore> storeProvider;

    public DeliveryCheckoutViewModelCreator(Provider<CartSummaryUseCase> useCase, Provider<PaymentUseCase> puc, Provider<SnoosendUseCase> snoosendUseCase, Provider<FeatureManager> featureManagerProvider, Provider<SnoosendGetPriceTipsUseCase> checkoutUseCase, Provider<UserStore> storeProvider) {
        this.cartUseCaseProvider = useCase;
        this.paymentUseCaseProvider = puc;
        this.snoosendUseCaseProvider = snoosendUseCase;
        this.featureToggleProvider = featureManagerProvider;
        this.checkoutUseCaseProvider = checkoutUseCase;
        this.storeProvider = storeProvider;
    }

    public static DeliveryCheckoutViewModelCreator create(Provider<CartSummaryUseCase> useCase, Provider<PaymentUseCase> puc, Provider<SnoosendUseCase> snoosendUseCase, Provider<FeatureManager> featureManagerProvider, Provider<SnoosendGetPriceTipsUseCase> checkoutUseCase, Provider<UserStore> storeProvider) {

        return new DeliveryCheckoutViewModelCreator(useCase, puc, snoosendUseCase, featureManagerProvider, checkoutUseCase, storeProvider);
    }

    /**
     * The handle comes first, followed by the six dependencies. The order must match the
     * DeliveryCheckoutViewModel constructor, because two of the parameters are Snoosend use cases
     * of different types.
     */
    public static DeliveryCheckoutViewModel newInstance(SavedStateHandle handle, CartSummaryUseCase useCase, PaymentUseCase paymentUseCase, SnoosendUseCase snoosendUseCase, FeatureManager featureManager, SnoosendGetPriceTipsUseCase checkout, UserStore userStore) {
        return new DeliveryCheckoutViewModel(handle, useCase,paymentUseCase,snoosendUseCase, featureManager, checkout, userStore);
    }

    /**
     * Calls get() on all six providers every time. The stateHandle is passed straight through with
     * no null check here.
     */
    public DeliveryCheckoutViewModel createViewModel(SavedStateHandle stateHandle) {
        return newInstance(stateHandle,cartUseCaseProvider.get(),paymentUseCaseProvider.get(), snoosendUseCaseProvider.get(), featureToggleProvider.get(),checkoutUseCaseProvider.get(), storeProvider.get());
    }

}
