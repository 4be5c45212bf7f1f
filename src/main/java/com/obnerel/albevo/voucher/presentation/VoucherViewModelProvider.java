/*
 * Builds VoucherViewModel instances from a SavedStateHandle plus a use case and an analytics
 * sender drawn from providers. createViewModel resolves both providers on every call and passes
 * all three values to the static newViewModel, which only calls the constructor. Nothing is
 * cached, so two calls produce two separate view models.
 */
package com.obnerel.albevo.voucher.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;
import voucher2.VoucherFlowUseCase;

public final class VoucherViewModelProvider {

    private final Provider<VoucherFlowUseCase> useCaseProvider;
    private final Provider<AnalyticsSender> analyticsProvider;

    public VoucherViewModelProvider(Provider<VoucherFlowUseCase> useCaseProvider, Provider<AnalyticsSender> analyticsProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static VoucherViewModelProvider create(Provider<VoucherFlowUseCase> useCaseProvider, Provider<AnalyticsSender> analyticsProvider) {
        return new VoucherViewModelProvider(useCaseProvider, analyticsProvider);
    }

    /**
     * Argument order follows the constructor call below: handle, then use case, then analytics
     * sender.
     */
    public static VoucherViewModel newViewModel(SavedStateHandle savedStateHandle, VoucherFlowUseCase voucherFlowUseCase, AnalyticsSender analyticsTracker) {
        return new VoucherViewModel(savedStateHandle, voucherFlowUseCase, analyticsTracker);
    }

    public VoucherViewModel createViewModel(SavedStateHandle savedStateHandle) {
        // Java evaluates arguments left to right, so the use case is resolved before the analytics
        // sender, and a failure there skips the second get.
        return newViewModel(savedStateHandle, useCaseProvider.get(), analyticsProvider.get());
    }
}
