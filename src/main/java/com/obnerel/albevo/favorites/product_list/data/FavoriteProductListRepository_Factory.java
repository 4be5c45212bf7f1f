/*
 * Builds FavoriteProductListRepository from a FavoritesSource and a ProductFavoritesRepository,
 * both pulled from providers. get resolves the two providers and calls newInstance, so each get
 * yields a new repository. DaggerFavoriteProductListComponent wraps this factory in
 * DoubleCheck.provider, which limits it to one repository per component. create and newInstance
 * let wiring code build the factory or the repository directly.
 */
package com.obnerel.albevo.favorites.product_list.data;

import app.favorites.source.FavoritesSource;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteProductListRepository_Factory implements Factory<FavoriteProductListRepository> {
  private final Provider<FavoritesSource> favoritesSourceProvider;

  private final Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider;

  public FavoriteProductListRepository_Factory(Provider<FavoritesSource> favoritesSourceProvider,
      Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider) {
    this.favoritesSourceProvider = favoritesSourceProvider;
    this.productFavoritesRepositoryProvider = productFavoritesRepositoryProvider;
  }

  @Override
  public FavoriteProductListRepository get() {
    // Both providers are resolved on every call, the source first.
    return newInstance(favoritesSourceProvider.get(), productFavoritesRepositoryProvider.get());
  }

  public static FavoriteProductListRepository_Factory create(
      Provider<FavoritesSource> favoritesSourceProvider,
      Provider<ProductFavoritesRepository> productFavoritesRepositoryProvider) {
    return new FavoriteProductListRepository_Factory(favoritesSourceProvider, productFavoritesRepositoryProvider);
  }

  public static FavoriteProductListRepository newInstance(FavoritesSource favoritesSource,
      ProductFavoritesRepository productFavoritesRepository) {
    return new FavoriteProductListRepository(favoritesSource, productFavoritesRepository);
  }
}
