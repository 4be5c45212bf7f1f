/*
 * Produces a MutableValvabexUseCase on each get() by resolving the KMMUseCaseProvider and passing
 * it to the module method. The static provideUseCase lets the component build the use case without
 * going through a factory object.
 */
package com.obnerel.albevo.valvabex.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.MutableValvabexUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for MutableValvabexUseCase, built from
 * UseCaseModule.provideValvabexDomainUseCase.
 */
public final class ValvabexUseCaseFactory2 implements Factory<MutableValvabexUseCase> {
  private final UseCaseModule module;

  /**
   * Not resolved until get(), so creating this factory never touches the KMM side.
   */
  private final Provider<KMMUseCaseProvider> useCaseProvider;

  public ValvabexUseCaseFactory2(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static ValvabexUseCaseFactory2 create(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    return new ValvabexUseCaseFactory2(module, useCaseProvider);
  }

  /**
   * If provideValvabexDomainUseCase returns null, creation stops here with an exception, and
   * callers of get() never receive null.
   */
  public static MutableValvabexUseCase provideUseCase(UseCaseModule instance,
      KMMUseCaseProvider useCaseProvider) {
    // Dagger's non-null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(instance.provideValvabexDomainUseCase(useCaseProvider));
  }

  @Override
  public MutableValvabexUseCase get() {
    // A new module call happens on every get(); any caching must come from a scoped binding around
    // this factory.
    return provideUseCase(module, useCaseProvider.get());
  }
}
