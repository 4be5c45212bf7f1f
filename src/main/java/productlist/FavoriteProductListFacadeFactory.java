/*
 * Dagger factory for FavoriteProductListFacade. The facade takes a single repository, read from
 * the injected provider at the moment of each get().
 */
package productlist;

import com.obnerel.albevo.favorites.product_list.data.FavoriteProductListRepository;

import dagger.internal.Factory;
import favorites.productlist.FavoriteProductListFacade;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FavoriteProductListFacade over the repository each time get() is called.
 */
public final class FavoriteProductListFacadeFactory implements Factory<FavoriteProductListFacade> {
  /**
   * This is kept as a provider, not a repository, so that resolving the repository is deferred
   * until a facade is actually built.
   */
  private final Provider<FavoriteProductListRepository> repositoryProvider;

  public FavoriteProductListFacadeFactory(Provider<FavoriteProductListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteProductListFacade get() {
    // The provider is asked again on every call, so whether two facades share a repository depends
    // on that provider's scoping.
    return new FavoriteProductListFacade(repositoryProvider.get());
  }

  /**
   * This static method only wraps the constructor.
   */
  public static FavoriteProductListFacadeFactory create(Provider<FavoriteProductListRepository> repositoryProvider) {
    return new FavoriteProductListFacadeFactory(repositoryProvider);
  }
}
