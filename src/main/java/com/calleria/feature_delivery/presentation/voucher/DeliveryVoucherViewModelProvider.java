/*
 * Creates DeliveryVoucherViewModel instances from a caller's SavedStateHandle and a
 * SnoosendUseCase drawn from an injected provider; get resolves the use case and delegates to the
 * static newViewModel.
 */
package com.calleria.feature_delivery.presentation.voucher;

import androidx.lifecycle.SavedStateHandle;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeliveryVoucherViewModelProvider   {
  private final Provider<SnoosendUseCase> useCaseProvider;

  public DeliveryVoucherViewModelProvider(Provider<SnoosendUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static DeliveryVoucherViewModelProvider create(
      Provider<SnoosendUseCase> useCaseProvider) {
    return new DeliveryVoucherViewModelProvider(useCaseProvider);
  }

  public static DeliveryVoucherViewModel newViewModel(SavedStateHandle savedStateHandle,
      SnoosendUseCase useCase) {
    return new DeliveryVoucherViewModel(savedStateHandle, useCase);
  }

  // Builds a new view model on every call, and the use case is fetched each time, so any sharing
  // between view models depends on how the provider is scoped.
  public DeliveryVoucherViewModel get(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, useCaseProvider.get());
  }
}
