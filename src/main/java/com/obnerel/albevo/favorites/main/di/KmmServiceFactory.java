/*
 * Supplies the FavoritesSource by calling FavoritesModule.provideKmmCartProvider with a
 * KMMUseCaseProvider resolved on each get(); the favorites component wraps this factory in
 * DoubleCheck, so there the module method runs once per component.
 */
package com.obnerel.albevo.favorites.main.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.favorites.source.FavoritesSource;
import javax.inject.Provider;

public final class KmmServiceFactory implements Factory<FavoritesSource> {
  private final FavoritesModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public KmmServiceFactory(FavoritesModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  public static KmmServiceFactory create(FavoritesModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new KmmServiceFactory(module, kmmUseCaseProvider);
  }

  /**
   * Throws NullPointerException through checkNotNullFromProvides if the module method returns
   * null, so callers never receive null from this path.
   */
  public static FavoritesSource provideService(FavoritesModule instance,
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideKmmCartProvider(kmmUseCaseProvider));
  }

  @Override
  public FavoritesSource get() {
    return provideService(module, kmmUseCaseProvider.get());
  }
}
