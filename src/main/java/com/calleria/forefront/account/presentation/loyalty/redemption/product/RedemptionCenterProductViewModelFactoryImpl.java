/*
 * Adapts a RedemptionCenterProductViewModelProvider to the RedemptionProductComponent interface.
 * create(SavedStateHandle) forwards the handle and returns the RedemptionProductViewModel that the
 * provider builds.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class RedemptionCenterProductViewModelFactoryImpl implements RedemptionProductComponent {
    private final RedemptionCenterProductViewModelProvider viewModelProvider;

    RedemptionCenterProductViewModelFactoryImpl(RedemptionCenterProductViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps a single adapter in a Dagger InstanceFactory, so each get on the returned Provider
     * yields that same object; the package-private constructor leaves this as the way other
     * packages obtain it.
     */
    public static Provider<RedemptionProductComponent> create(RedemptionCenterProductViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new RedemptionCenterProductViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public RedemptionProductViewModel create(SavedStateHandle savedStateHandle) {
        return this.viewModelProvider.createViewModel(savedStateHandle);
    }
}
