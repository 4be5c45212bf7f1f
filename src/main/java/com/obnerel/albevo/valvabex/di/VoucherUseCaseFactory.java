/*
 * Builds the ValvabexVoucherUseCase from UseCaseModule.provideVoucherUseCase. get() resolves the
 * KMMUseCaseProvider first and then delegates to the static provideUseCase, which holds the single
 * real construction path.
 */
package com.obnerel.albevo.valvabex.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.domain.usecase.ValvabexVoucherUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VoucherUseCaseFactory implements Factory<ValvabexVoucherUseCase> {
  private final UseCaseModule module;

  /**
   * Looked up again on every get(), and never cached here.
   */
  private final Provider<KMMUseCaseProvider> useCaseProvider;

  public VoucherUseCaseFactory(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static VoucherUseCaseFactory create(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    return new VoucherUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null returned by provideVoucherUseCase ends creation with an exception rather than being
   * passed on.
   */
  public static ValvabexVoucherUseCase provideUseCase(UseCaseModule instance,
      KMMUseCaseProvider useCaseProvider) {
    // Dagger's non-null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(instance.provideVoucherUseCase(useCaseProvider));
  }

  @Override
  public ValvabexVoucherUseCase get() {
    return provideUseCase(module, useCaseProvider.get());
  }
}
