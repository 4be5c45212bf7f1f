/*
 * Supplies the FavoritesSource for the product list by handing a KMMUseCaseProvider to the
 * module's provideUseCase. get resolves the provider on every call and goes through
 * provideDataSource, which throws if the module returns null instead of passing the null on. The
 * component wraps this factory in DoubleCheck.provider, so in that wiring the source is built once
 * per component.
 */
package com.obnerel.albevo.favorites.product_list.di;

import app.favorites.source.FavoritesSource;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteProductListDataSourceFactory implements Factory<FavoritesSource> {
  private final FavoriteProductListModule module;

  private final Provider<KMMUseCaseProvider> kmmUseCaseProvider;

  public FavoriteProductListDataSourceFactory(FavoriteProductListModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    this.module = module;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
  }

  @Override
  public FavoritesSource get() {
    return provideDataSource(module, kmmUseCaseProvider.get());
  }

  public static FavoriteProductListDataSourceFactory create(FavoriteProductListModule module,
      Provider<KMMUseCaseProvider> kmmUseCaseProvider) {
    return new FavoriteProductListDataSourceFactory(module, kmmUseCaseProvider);
  }

  public static FavoritesSource provideDataSource(FavoriteProductListModule module,
      KMMUseCaseProvider kmmUseCaseProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideUseCase(kmmUseCaseProvider));
  }
}
