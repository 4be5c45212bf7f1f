/*
 * Adapts a RedeemVoucherViewModelProvider to the RedeemVoucherViewModelContract interface:
 * create(SavedStateHandle) forwards the handle and returns the RedeemVoucherViewModel built from
 * it.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

public final class RedeemVoucherViewModelFactoryImpl implements RedeemVoucherViewModelContract {
    private final RedeemVoucherViewModelProvider viewModelProvider;

    RedeemVoucherViewModelFactoryImpl(RedeemVoucherViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Wraps one adapter in a Dagger InstanceFactory, so each get on the returned Provider yields
     * that same object; other packages reach the package-private constructor only through here.
     */
    public static Provider<RedeemVoucherViewModelContract> create(RedeemVoucherViewModelProvider viewModelProvider) {
        return InstanceFactory.create(new RedeemVoucherViewModelFactoryImpl(viewModelProvider));
    }

    @Override
    public RedeemVoucherViewModel create(SavedStateHandle savedStateHandle) {
        return this.viewModelProvider.createViewModel(savedStateHandle);
    }
}
