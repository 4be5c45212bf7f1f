/*
 * Builds a VoucherValvabexViewModel from a ValvabexVoucherUseCase. get resolves the use case from
 * its provider and passes it to newInstance, which holds the only constructor call.
 */
package com.obnerel.albevo.valvabex.presentation.voucher;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase;

import javax.inject.Provider;

/**
 * Plain unscoped provider: every get builds a new VoucherValvabexViewModel.
 */
public final class VoucherValvabexViewModelProvider implements dagger.internal.Factory<VoucherValvabexViewModel> {
  private final Provider<ValvabexVoucherUseCase> useCaseProvider;

  public VoucherValvabexViewModelProvider(Provider<ValvabexVoucherUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static VoucherValvabexViewModelProvider create(Provider<ValvabexVoucherUseCase> useCaseProvider) {
    return new VoucherValvabexViewModelProvider(useCaseProvider);
  }

  /**
   * Lets callers that already hold a resolved use case build the view model without going through
   * a provider.
   */
  public static VoucherValvabexViewModel newInstance(ValvabexVoucherUseCase useCase) {
    return new VoucherValvabexViewModel(useCase);
  }

  @Override
  public VoucherValvabexViewModel get() {
    // The use case is fetched on every call, so whether two view models share one use case depends
    // on how useCaseProvider is scoped.
    return newInstance(useCaseProvider.get());
  }
}
