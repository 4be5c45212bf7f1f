/*
 * Dagger factory that turns a KMMUseCaseProvider into an OrderUseCase via
 * SupportModule.Companion.provideOrderUseCase. get() resolves the provider on each call and caches
 * nothing; DaggerSupportComponent wraps it in DoubleCheck to keep one instance.
 */
package com.albevo.feature_support.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderUseCaseFactory implements Factory<OrderUseCase> {
  private final Provider<KMMUseCaseProvider> provider;

  public OrderUseCaseFactory(Provider<KMMUseCaseProvider> provider) {
    this.provider = provider;
  }

  @Override
  public OrderUseCase get() {
    return provideOrderUseCase(provider.get());
  }

  public static OrderUseCaseFactory create(Provider<KMMUseCaseProvider> provider) {
    return new OrderUseCaseFactory(provider);
  }

  public static OrderUseCase provideOrderUseCase(KMMUseCaseProvider kmmUseCaseProvider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SupportModule.Companion.provideOrderUseCase(kmmUseCaseProvider));
  }
}
