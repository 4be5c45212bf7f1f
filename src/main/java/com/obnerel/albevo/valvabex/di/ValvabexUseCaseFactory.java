/*
 * get() resolves the KMMUseCaseProvider at call time and hands it, with the stored module, to the
 * static provideUseCase, which fails with a NullPointerException if the module returns null.
 * create() performs no lookups. In DaggerValvabexComponent this factory is wrapped in DoubleCheck
 * and stored as provideDeliveryUseCaseProvider2, which feeds the checkout view-model creator.
 */
package com.obnerel.albevo.valvabex.di;

import app.valvabex.checkout.ValvabexCheckoutApi;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ValvabexCheckoutApi through UseCaseModule.provideDeliveryUseCase.
 */
public final class ValvabexUseCaseFactory implements Factory<ValvabexCheckoutApi> {
  private final UseCaseModule module;

  private final Provider<KMMUseCaseProvider> provider;

  public ValvabexUseCaseFactory(UseCaseModule module, Provider<KMMUseCaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ValvabexCheckoutApi get() {
    return provideUseCase(module, provider.get());
  }

  public static ValvabexUseCaseFactory create(UseCaseModule module,
      Provider<KMMUseCaseProvider> provider) {
    return new ValvabexUseCaseFactory(module, provider);
  }

  public static ValvabexCheckoutApi provideUseCase(UseCaseModule instance,
      KMMUseCaseProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliveryUseCase(provider));
  }
}
