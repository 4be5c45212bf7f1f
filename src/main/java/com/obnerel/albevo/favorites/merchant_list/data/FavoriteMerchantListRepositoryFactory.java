/*
 * Supplies FavoriteMerchantListRepository as a Dagger Factory built from a FavoritesSource and a
 * MerchantFavoritesRepository. get() resolves both providers and passes them to newInstance, which
 * calls the constructor, and create mirrors the constructor.
 */
package com.obnerel.albevo.favorites.merchant_list.data;

import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import app.favorites.source.FavoritesSource;

import javax.inject.Provider;

public final class FavoriteMerchantListRepositoryFactory implements dagger.internal.Factory<FavoriteMerchantListRepository> {
  private final Provider<FavoritesSource> userSessionProvider;

  private final Provider<MerchantFavoritesRepository> favoritesDomainProvider;

  public FavoriteMerchantListRepositoryFactory(
      Provider<FavoritesSource> userSessionProvider,
      Provider<MerchantFavoritesRepository> favoritesDomainProvider) {
    this.userSessionProvider = userSessionProvider;
    this.favoritesDomainProvider = favoritesDomainProvider;
  }

  /**
   * Creates a new repository on every call; DaggerFavoriteMerchantListComponent wraps this factory
   * in DoubleCheck, so inside that component it runs only once.
   */
  @Override
  public FavoriteMerchantListRepository get() {
    return newInstance(userSessionProvider.get(), favoritesDomainProvider.get());
  }

  public static FavoriteMerchantListRepositoryFactory create(
      Provider<FavoritesSource> userSessionProvider,
      Provider<MerchantFavoritesRepository> favoritesDomainProvider) {
    return new FavoriteMerchantListRepositoryFactory(userSessionProvider, favoritesDomainProvider);
  }

  /**
   * Usable without providers; the source comes first, then the favorites repository.
   */
  public static FavoriteMerchantListRepository newInstance(FavoritesSource userSession,
      MerchantFavoritesRepository favoritesDomain) {
    return new FavoriteMerchantListRepository(userSession, favoritesDomain);
  }
}
