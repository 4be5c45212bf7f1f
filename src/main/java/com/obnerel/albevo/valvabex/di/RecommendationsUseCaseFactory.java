/*
 * Supplies GarneLioUseCase to Dagger by calling UseCaseModule.provideRecommendationsUseCase with a
 * KMMUseCaseProvider. Each get() resolves that provider and then hands both values to the static
 * provideUseCase, which the component can also call directly when it already holds a
 * KMMUseCaseProvider.
 */
package com.obnerel.albevo.valvabex.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.garneLio.domain.usecase.GarneLioUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendationsUseCaseFactory implements Factory<GarneLioUseCase> {
  private final UseCaseModule module;

  /**
   * Resolved on every get(), so the scope of this binding decides whether the module receives the
   * same KMMUseCaseProvider each time.
   */
  private final Provider<KMMUseCaseProvider> useCaseProvider;

  public RecommendationsUseCaseFactory(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static RecommendationsUseCaseFactory create(UseCaseModule module,
      Provider<KMMUseCaseProvider> useCaseProvider) {
    return new RecommendationsUseCaseFactory(module, useCaseProvider);
  }

  /**
   * A null from the module fails here at creation time, instead of later where the use case is
   * used.
   */
  public static GarneLioUseCase provideUseCase(UseCaseModule instance,
      KMMUseCaseProvider useCaseProvider) {
    // Dagger's non-null check on the value returned by the module
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsUseCase(useCaseProvider));
  }

  @Override
  public GarneLioUseCase get() {
    return provideUseCase(module, useCaseProvider.get());
  }
}
