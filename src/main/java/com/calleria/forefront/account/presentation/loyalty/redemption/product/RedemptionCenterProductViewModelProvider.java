/*
 * Builds RedemptionProductViewModel objects from a SavedStateHandle and an AnalyticsSender. The
 * constructor and create only store the analytics Provider, and createViewModel fetches from it
 * and passes both values to newInstance.
 */
package com.calleria.forefront.account.presentation.loyalty.redemption.product;

import androidx.lifecycle.SavedStateHandle;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class RedemptionCenterProductViewModelProvider {
    private final Provider<AnalyticsSender> analyticsProvider;

    public RedemptionCenterProductViewModelProvider(Provider<AnalyticsSender> analyticsSenderProvider) {
        this.analyticsProvider = analyticsSenderProvider;
    }

    public static RedemptionCenterProductViewModelProvider create(Provider<AnalyticsSender> analyticsSenderProvider) {
        return new RedemptionCenterProductViewModelProvider(analyticsSenderProvider);
    }

    public static RedemptionProductViewModel newInstance(SavedStateHandle savedStateHandle, AnalyticsSender analyticsSender) {
        return new RedemptionProductViewModel(savedStateHandle, analyticsSender);
    }

    /**
     * The analytics provider is asked once per call, so each view model gets the sender that
     * provider returns at that moment.
     */
    public RedemptionProductViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, this.analyticsProvider.get());
    }
}
