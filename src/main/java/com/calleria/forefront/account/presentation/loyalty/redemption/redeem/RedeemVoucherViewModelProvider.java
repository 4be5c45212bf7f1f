/*
 * Builds RedeemVoucherViewModel objects from a SavedStateHandle, a RedemptionCenterUseCase and an
 * AnalyticsSender. The constructor and create only store two Providers. createViewModel pulls one
 * value from each and passes them with the handle to newInstance.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.redeem;

import androidx.lifecycle.SavedStateHandle;

import selbera.RedemptionCenterUseCase;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class RedeemVoucherViewModelProvider {
    private final Provider<RedemptionCenterUseCase> redemptionRepositoryProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    public RedeemVoucherViewModelProvider (Provider<RedemptionCenterUseCase> redemptionRepositoryProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        this.redemptionRepositoryProvider = redemptionRepositoryProvider;
        this.analyticsProvider = analyticsSenderProvider;
    }

    public static RedeemVoucherViewModelProvider create(Provider<RedemptionCenterUseCase> redemptionRepositoryProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        return new RedeemVoucherViewModelProvider(redemptionRepositoryProvider, analyticsSenderProvider);
    }

    /**
     * Arguments go to the view model constructor in the order handle, use case, analytics; a
     * caller holding ready instances can use this without providers.
     */
    public static RedeemVoucherViewModel newInstance(SavedStateHandle savedStateHandle, RedemptionCenterUseCase RedemptionCenterUseCase, AnalyticsSender analyticsSender) {
        return new RedeemVoucherViewModel(savedStateHandle, RedemptionCenterUseCase, analyticsSender);
    }

    public RedeemVoucherViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Both providers are asked again on each call, use case first, so the view model gets
        // whatever instances they return at that moment.
        return newInstance(savedStateHandle, this.redemptionRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
