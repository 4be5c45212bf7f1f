/*
 * Creates WheelPickerViewModel instances from a MerchantUseCase: create wraps a use-case provider,
 * and each get() call resolves that provider and passes the result to newInstance, producing a
 * fresh view model per call.
 */
package com.calleria.core.merchant.ui.wheelPicker;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WheelPickerViewModelFactory implements Factory<WheelPickerViewModel> {
  private final Provider<MerchantUseCase> useCaseProvider;

  public WheelPickerViewModelFactory(Provider<MerchantUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static WheelPickerViewModelFactory create(Provider<MerchantUseCase> useCaseProvider) {
    return new WheelPickerViewModelFactory(useCaseProvider);
  }

  public static WheelPickerViewModel newInstance(MerchantUseCase uc) {
    return new WheelPickerViewModel(uc);
  }

  @Override
  public WheelPickerViewModel get() {
    // The use case is resolved anew each time, so sharing of MerchantUseCase between view models
    // depends on the provider given to create.
    return newInstance(useCaseProvider.get());
  }
}
