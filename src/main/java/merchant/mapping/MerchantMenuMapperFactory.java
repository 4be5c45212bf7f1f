package merchant.mapping;

import dagger.internal.Factory;

/**
 * Builds a MerchantMenuMapper from a MerchantMapper and a MenuMapper, both behind providers. get
 * resolves the merchant mapper first and the menu mapper second on each call, then delegates to
 * provide, which constructs a new MerchantMenuMapper. Its inputs come from MerchantMapperFactory
 * and MenuMapperFactory, and MenuMapper already contains a MerchantMapper of its own.
 */
public final class MerchantMenuMapperFactory implements Factory<MerchantMenuMapper> {
  private final javax.inject.Provider<MerchantMapper> restaurantProvider;

  private final javax.inject.Provider<MenuMapper> menuServiceProvider;

  public MerchantMenuMapperFactory(javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<MenuMapper> menuServiceProvider) {
    this.restaurantProvider = restaurantProvider;
    this.menuServiceProvider = menuServiceProvider;
  }

  @Override
  public MerchantMenuMapper get() {
    return provide(restaurantProvider.get(), menuServiceProvider.get());
  }

  public static MerchantMenuMapperFactory create(javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<MenuMapper> menuServiceProvider) {
    return new MerchantMenuMapperFactory(restaurantProvider, menuServiceProvider);
  }

  public static MerchantMenuMapper provide(MerchantMapper restaurant, MenuMapper menuService) {
    return new MerchantMenuMapper(restaurant, menuService);
  }
}
