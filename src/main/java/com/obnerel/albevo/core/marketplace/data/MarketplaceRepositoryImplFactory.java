package com.obnerel.albevo.core.marketplace.data;

import dagger.internal.Factory;
import javax.inject.Provider;
import location.LocationRepository;
import marketplace.mapper.CategoryPageMapper;
import marketplace.mapper.GaldaDorBlockMapper;
import marketplace.mapper.MarketplaceCategoryMapper;
import marketplace.mapper.MarketplacePageMapper;

/**
 * Creates MarketplaceRepositoryImpl from seven providers; the field names do not match the types
 * they hold, so match by type when rewiring.
 */
public final class MarketplaceRepositoryImplFactory implements Factory<MarketplaceRepositoryImpl> {
  private final Provider<MarketplaceApi> accountSource;

  private final Provider<LocationRepository> locationSource;

  private final Provider<MarketplaceCategoryMapper> walletSource;

  private final Provider<MarketplacePageMapper> orderSource;

  private final Provider<CategoryPageMapper> cartSource;

  private final Provider<GaldaDorBlockMapper> merchantSource;

  private final Provider<MarketplacePreferences> localStore;

  public MarketplaceRepositoryImplFactory(Provider<MarketplaceApi> accountSource,
      Provider<LocationRepository> locationSource,
      Provider<MarketplaceCategoryMapper> walletSource,
      Provider<MarketplacePageMapper> orderSource, Provider<CategoryPageMapper> cartSource,
      Provider<GaldaDorBlockMapper> merchantSource,
      Provider<MarketplacePreferences> localStore) {
    this.accountSource = accountSource;
    this.locationSource = locationSource;
    this.walletSource = walletSource;
    this.orderSource = orderSource;
    this.cartSource = cartSource;
    this.merchantSource = merchantSource;
    this.localStore = localStore;
  }

  public static MarketplaceRepositoryImplFactory create(
      Provider<MarketplaceApi> accountSource, Provider<LocationRepository> locationSource,
      Provider<MarketplaceCategoryMapper> walletSource,
      Provider<MarketplacePageMapper> orderSource, Provider<CategoryPageMapper> cartSource,
      Provider<GaldaDorBlockMapper> merchantSource,
      Provider<MarketplacePreferences> localStore) {
    return new MarketplaceRepositoryImplFactory(accountSource, locationSource, walletSource, orderSource, cartSource, merchantSource, localStore);
  }

  /**
   * Argument order must stay in step with the MarketplaceRepositoryImpl constructor, since the
   * three mapper parameters differ only by type.
   */
  public static MarketplaceRepositoryImpl newInstance(MarketplaceApi accountSource,
      LocationRepository locationSource, MarketplaceCategoryMapper walletSource,
      MarketplacePageMapper orderSource, CategoryPageMapper cartSource,
      GaldaDorBlockMapper merchantSource, MarketplacePreferences localStore) {
    return new MarketplaceRepositoryImpl(accountSource, locationSource, walletSource, orderSource, cartSource, merchantSource, localStore);
  }

  @Override
  public MarketplaceRepositoryImpl get() {
    // Each call pulls a fresh value from all seven providers and returns a new repository; whether
    // a dependency is shared depends on its own provider.
    return newInstance(accountSource.get(), locationSource.get(), walletSource.get(), orderSource.get(), cartSource.get(), merchantSource.get(), localStore.get());
  }
}
