package favoriteproducts;

import app.favorite.product.ProductDataMapper;

import dagger.internal.Factory;

/**
 * The favourite products screen's module: a new ProductDataMapper for each get().
 */
public final class FavoriteProductModule {
  private FavoriteProductModule() {
  }

  public static Factory<ProductDataMapper> provideRelatedProducts() {
    return ProductDataMapper::new;
  }
}
