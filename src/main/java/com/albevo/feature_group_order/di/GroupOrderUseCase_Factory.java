/*
 * Supplies GroupOrderUseCase for Dagger by passing the KMMUseCaseProvider from its provider to
 * GroupOrderUseCaseModule.Companion.provideGroupOrderUseCase. get resolves the provider and calls
 * newInstance. Nothing is cached here; reuse comes from the SingleCheck wrapper in
 * DaggerGroupOrderComponent.
 */
package com.albevo.feature_group_order.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GroupOrderUseCase_Factory implements Factory<GroupOrderUseCase> {
  private final Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider;

  public GroupOrderUseCase_Factory(Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider) {
    this.kmmUseCaseProviderProvider = kmmUseCaseProviderProvider;
  }

  @Override
  public GroupOrderUseCase get() {
    return newInstance(kmmUseCaseProviderProvider.get());
  }

  public static GroupOrderUseCase_Factory create(
      Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider) {
    return new GroupOrderUseCase_Factory(kmmUseCaseProviderProvider);
  }

  public static GroupOrderUseCase newInstance(KMMUseCaseProvider kmmUseCaseProvider) {
    // checkNotNullFromProvides turns a null from the module method into an immediate failure, so
    // null is never handed to the view models.
    return Preconditions.checkNotNullFromProvides(GroupOrderUseCaseModule.Companion.provideGroupOrderUseCase(kmmUseCaseProvider));
  }
}
