/*
 * Produces an OrderEligibilityChecker by passing a KMMUseCaseProvider to the companion of
 * HelpUsFindModule. The component wraps this factory in SingleCheck, so its result is reused
 * within one component.
 */
package com.calleria.feature_order.helpFindYou.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderEligibilityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpUsFindUseCaseFactory implements Factory<OrderEligibilityChecker> {
  private final Provider<KMMUseCaseProvider> provider;

  public HelpUsFindUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  @Override
  public OrderEligibilityChecker get() {
    // Fetches the KMMUseCaseProvider first, so a null from deps fails in that provider before the
    // module is called.
    return provideUseCase(provider.get());
  }

  public static HelpUsFindUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new HelpUsFindUseCaseFactory(provider);
  }

  public static OrderEligibilityChecker provideUseCase(KMMUseCaseProvider provider) {
    // A null from the module method throws NullPointerException here instead of reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(HelpUsFindModule.Companion.provideOrderUseCase(provider));
  }
}
