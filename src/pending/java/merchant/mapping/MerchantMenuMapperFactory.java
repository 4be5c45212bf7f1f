package merchant.mapping;

import dagger.internal.Factory;

/**
 * Depends on both MerchantMapper and MenuMapper; the MenuMapper built here itself pulls another
 * MerchantMapper unless that is scoped.
 */
public final class MerchantMenuMapperFactory implements Factory<MerchantMenuMapper> {
  private final inject.Provider<MerchantMapper> restaurantProvider;

  private final inject.Provider<MenuMapper> menuServiceProvider;

  public MerchantMenuMapperFactory(inject.Provider<MerchantMapper> restaurantProvider,
      inject.Provider<MenuMapper> menuServiceProvider) {
    this.restaurantProvider = restaurantProvider;
    this.menuServiceProvider = menuServiceProvider;
  }

  @Override
  public MerchantMenuMapper get() {
    return provide(restaurantProvider.get(), menuServiceProvider.get());
  }

  public static MerchantMenuMapperFactory create(inject.Provider<MerchantMapper> restaurantProvider,
      inject.Provider<MenuMapper> menuServiceProvider) {
    return new MerchantMenuMapperFactory(restaurantProvider, menuServiceProvider);
  }

  /**
   * Argument order is merchant mapper then menu mapper, as the MerchantMenuMapper constructor
   * expects.
   */
  public static MerchantMenuMapper provide(MerchantMapper restaurant, MenuMapper menuService) {
    return new MerchantMenuMapper(restaurant, menuService);
  }
}
