/*
 * Produces the schedule use case by resolving a KMMUseCaseProvider and passing it to the module's
 * provideValvabexScheduleUseCase. Each get repeats both steps. The component's DoubleCheck wrapper
 * limits this to one call per component.
 */
package com.obnerel.albevo.valvabex_schedule.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexSchedule.domain.usecase.ValvabexScheduleUseCase;

import javax.inject.Provider;

public final class ValvabexScheduleUseCaseProvider implements
    dagger.internal.Factory<ValvabexScheduleUseCase> {
  private final ValvabexScheduleModule moduleProvider;

  private final Provider<KMMUseCaseProvider> kmmProvider;

  public ValvabexScheduleUseCaseProvider(ValvabexScheduleModule moduleProvider,
      Provider<KMMUseCaseProvider> kmmProvider) {
    this.moduleProvider = moduleProvider;
    this.kmmProvider = kmmProvider;
  }

  public static ValvabexScheduleUseCaseProvider create(ValvabexScheduleModule moduleProvider,
      Provider<KMMUseCaseProvider> kmmProvider) {
    return new ValvabexScheduleUseCaseProvider(moduleProvider, kmmProvider);
  }

  public static ValvabexScheduleUseCase provideUseCase(ValvabexScheduleModule instance,
      KMMUseCaseProvider kmm) {
    // Throws if the module returns null, so callers never receive a null use case from this
    // provider.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideValvabexScheduleUseCase(kmm));
  }

  @Override
  public ValvabexScheduleUseCase get() {
    // kmmProvider is read before the module is called, so a failure resolving it stops the use
    // case from being built at all.
    return provideUseCase(moduleProvider, kmmProvider.get());
  }
}
