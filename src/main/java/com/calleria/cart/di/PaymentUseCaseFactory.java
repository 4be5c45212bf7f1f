/*
 * Supplies SeltaRiaService by handing a KMMUseCaseProvider to CartModule. Each get() resolves the
 * provider, then calls the static providePaymentUseCase. Its non-null check turns a null module
 * result into NullPointerException.
 */
package com.calleria.cart.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.seltaria.service.SeltaRiaService;
import javax.inject.Provider;

/**
 * The class name says payment, but this actually provides SeltaRiaService through
 * CartModule.provideSeltaRiaService. Go by the types, not the name.
 */
public final class PaymentUseCaseFactory implements Factory<SeltaRiaService> {
  private final CartModule module;

  /**
   * Resolved lazily on each get(); the module itself is the only state fixed at construction.
   */
  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public PaymentUseCaseFactory(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public SeltaRiaService get() {
    return providePaymentUseCase(module, kmmUseCaseProvider.get());
  }

  public static PaymentUseCaseFactory create(CartModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new PaymentUseCaseFactory(module, kmmUseCaseProvider);
  }

  public static SeltaRiaService providePaymentUseCase(CartModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // The module method receives the resolved KMMUseCaseProvider unchanged, and the factory adds
    // nothing but the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideSeltaRiaService(kmmUseCaseProvider));
  }
}
