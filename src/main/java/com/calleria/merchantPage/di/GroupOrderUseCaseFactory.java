/*
 * Provides a GroupOrderUseCase from the category page module, given a KMMUseCaseProvider that
 * get() fetches fresh each time. The static helper lets callers that already hold both objects
 * skip the factory instance. Either way the module builds the use case, and a null result throws.
 */
package com.calleria.merchantPage.di;

import dagger.internal.Preconditions;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;

public final class GroupOrderUseCaseFactory implements dagger.internal.Factory<GroupOrderUseCase> {
  private final CategoryPageModule categoryPageModule;

  private final javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public GroupOrderUseCaseFactory(CategoryPageModule categoryPageModule,
      javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.categoryPageModule = categoryPageModule;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static GroupOrderUseCaseFactory create(CategoryPageModule categoryPageModule,
      javax.inject.Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new GroupOrderUseCaseFactory(categoryPageModule, kmmUseCaseProvider);
  }

  public static GroupOrderUseCase provideGroupOrderUseCase(CategoryPageModule categoryPageModule,
      KMMUseCaseProvider kmmUseCaseProvider) {
    // Unlike the companion-based factories, this calls the module instance, so the module must be
    // non-null; a null result is rejected by Preconditions.e.
    return dagger.internal.Preconditions.checkNotNullFromProvides(categoryPageModule.provideGroupOrderUseCase(kmmUseCaseProvider));
  }

  @Override
  public GroupOrderUseCase get() {
    // The KMMUseCaseProvider is resolved before the module call and nothing is cached, so each
    // get() may yield a new use case, depending on the module.
    return provideGroupOrderUseCase(categoryPageModule, kmmUseCaseProvider.get());
  }
}
