/*
 * Adapts SeltaRiaModule.provideSharedUseCases to Dagger's Factory interface: get() resolves a
 * KMMUseCaseProvider, then passes it with the stored module to the static
 * provideSeltaRiaRepository, which any caller holding both values can also use directly.
 */
package com.albevo.feature_garrino_flash_sales.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.seltaria.service.SeltaRiaService;
import javax.inject.Provider;

/**
 * Resolves the shared use-case provider on every get(), so each call asks the module for a new
 * SeltaRiaService instead of caching one.
 */
public final class SeltaRiaRepositoryFactory implements Factory<SeltaRiaService> {
  private final SeltaRiaModule module;

  /**
   * Resolved on every get() and never stored, so this binding's own scope decides how many
   * use-case providers appear.
   */
  private final Provider<KMMUseCaseProvider> provider;

  public SeltaRiaRepositoryFactory(SeltaRiaModule module,
      Provider<KMMUseCaseProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SeltaRiaService get() {
    return provideSeltaRiaRepository(module, provider.get());
  }

  public static SeltaRiaRepositoryFactory create(SeltaRiaModule module,
      Provider<KMMUseCaseProvider> provider) {
    return new SeltaRiaRepositoryFactory(module, provider);
  }

  public static SeltaRiaService provideSeltaRiaRepository(SeltaRiaModule instance,
      KMMUseCaseProvider useCaseProvider) {
    // Throws NullPointerException when the module returns null, so a null SeltaRiaService never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedUseCases(useCaseProvider));
  }
}
