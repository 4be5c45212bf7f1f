/*
 * Builds RedemptionCenterViewModel objects from a SavedStateHandle plus a RedemptionCenterUseCase,
 * a SelbeRaUseCase and an AnalyticsSender. The constructor and create only store the three
 * Providers. createViewModel pulls one value from each and passes them with the handle to
 * newInstance, which calls the view model constructor in that same order.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption;

import androidx.lifecycle.SavedStateHandle;

import selbera.RedemptionCenterUseCase;
import selbera.SelbeRaUseCase;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class RedemptionCenterViewModelProvider {
    private final Provider<RedemptionCenterUseCase> redemptionRepositoryProvider;
    private final Provider<SelbeRaUseCase> loyaltyRepositoryProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    /**
     * The field named loyaltyRepositoryProvider holds the SelbeRaUseCase provider; create forwards
     * by position, so keep its parameter order identical.
     */
    public RedemptionCenterViewModelProvider(Provider<RedemptionCenterUseCase> redemptionRepositoryProvider, Provider<SelbeRaUseCase> loyaltyRepositoryProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        this.redemptionRepositoryProvider = redemptionRepositoryProvider;
        this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
        this.analyticsProvider = analyticsSenderProvider;
    }

    public static RedemptionCenterViewModelProvider create(Provider<RedemptionCenterUseCase> redemptionRepositoryProvider, Provider<SelbeRaUseCase> loyaltyRepositoryProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
        return new RedemptionCenterViewModelProvider(redemptionRepositoryProvider, loyaltyRepositoryProvider, analyticsSenderProvider);
    }

    public static RedemptionCenterViewModel newInstance(SavedStateHandle savedStateHandle, RedemptionCenterUseCase redemptionCenterUseCase, SelbeRaUseCase selbeRaUseCase, AnalyticsSender analyticsSender) {
        return new RedemptionCenterViewModel(savedStateHandle, redemptionCenterUseCase, selbeRaUseCase, analyticsSender);
    }

    public RedemptionCenterViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Each call asks all three providers again, left to right, so the view model gets their
        // current values; an exception from any provider stops construction before the view model
        // exists.
        return newInstance(savedStateHandle, this.redemptionRepositoryProvider.get(), this.loyaltyRepositoryProvider.get(), this.analyticsProvider.get());
    }
}
