/*
 * Defers lookup of the voucher use case and analytics sender until get is called. It then passes
 * them to newViewModel, which holds the only VoucherInfoValvabexViewModel constructor call here.
 */
package com.obnerel.albevo.valvabex.presentation.voucher;

import androidx.lifecycle.SavedStateHandle;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

/**
 * Pairs a caller-supplied SavedStateHandle with an injected use case and analytics sender to build
 * VoucherInfoValvabexViewModel.
 */
public final class VoucherInfoValvabexViewModelCreator {
  private final Provider<ValvabexVoucherUseCase> useCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public VoucherInfoValvabexViewModelCreator(Provider<ValvabexVoucherUseCase> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static VoucherInfoValvabexViewModelCreator create(Provider<ValvabexVoucherUseCase> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new VoucherInfoValvabexViewModelCreator(useCaseProvider, analyticsProvider);
  }

  /**
   * For callers that already hold resolved values. The argument order matches the view model
   * constructor: handle, use case, analytics.
   */
  public static VoucherInfoValvabexViewModel newViewModel(SavedStateHandle savedStateHandle,
      ValvabexVoucherUseCase useCase, AnalyticsSender analytics) {
    return new VoucherInfoValvabexViewModel(savedStateHandle, useCase, analytics);
  }

  /**
   * Calls the use-case provider before the analytics provider, once each per call. Two calls with
   * the same handle still build two separate view models.
   */
  public VoucherInfoValvabexViewModel get(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, useCaseProvider.get(), analyticsProvider.get());
  }
}
