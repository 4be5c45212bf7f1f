/*
 * Dagger factory that builds a FavoriteMerchantStore from a repository Provider; create wraps a
 * provider, and newInstance builds a store directly from a repository.
 */
package app.favorites;

import com.obnerel.albevo.favorites.merchant_list.data.FavoriteMerchantListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteMerchantListFactory implements Factory<FavoriteMerchantStore> {
  private final Provider<FavoriteMerchantListRepository> repositoryProvider;

  public FavoriteMerchantListFactory(
      Provider<FavoriteMerchantListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FavoriteMerchantStore get() {
    // Each get() asks the provider again and constructs a new store, so callers never share one
    // store instance through this factory.
    return newInstance(repositoryProvider.get());
  }

  public static FavoriteMerchantListFactory create(
      Provider<FavoriteMerchantListRepository> repositoryProvider) {
    return new FavoriteMerchantListFactory(repositoryProvider);
  }

  public static FavoriteMerchantStore newInstance(FavoriteMerchantListRepository repository) {
    return new FavoriteMerchantStore(repository);
  }
}
