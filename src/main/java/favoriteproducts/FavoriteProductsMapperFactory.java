/*
 * Lets a Dagger graph obtain FavoriteProductsMapper: create or the constructor stores the two
 * providers, and get reads both and builds the mapper through newInstance. newInstance can also be
 * called directly with ready values, without the providers.
 */
package favoriteproducts;

import app.favorite.product.FavoriteProductsMapper;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;

import dagger.internal.Factory;

import javax.inject.Provider;

import strings.StringProvider;

/**
 * Factory producing a fresh FavoriteProductsMapper per get() from the cart and string providers.
 */
public final class FavoriteProductsMapperFactory implements Factory<FavoriteProductsMapper> {
  /**
   * Its value goes to the mapper as the first constructor argument, with the resourceProvider
   * value second.
   */
  private final Provider<CartOperations> combinedCartUseCaseProvider;

  private final Provider<StringProvider> resourceProvider;

  public FavoriteProductsMapperFactory(Provider<CartOperations> combinedCartUseCaseProvider,
      Provider<StringProvider> resourceProvider) {
    this.combinedCartUseCaseProvider = combinedCartUseCaseProvider;
    this.resourceProvider = resourceProvider;
  }

  public static FavoriteProductsMapperFactory create(Provider<CartOperations> combinedCartUseCaseProvider,
      Provider<StringProvider> resourceProvider) {
    return new FavoriteProductsMapperFactory(combinedCartUseCaseProvider, resourceProvider);
  }

  public static FavoriteProductsMapper newInstance(CartOperations combinedCartUseCase, StringProvider resourceProvider) {
    return new FavoriteProductsMapper(combinedCartUseCase, resourceProvider);
  }

  @Override
  public FavoriteProductsMapper get() {
    // Both providers are read on every call, in argument order, so no mapper shares state with
    // another.
    return newInstance(combinedCartUseCaseProvider.get(), resourceProvider.get());
  }
}
