package merchant.mapping;

import dagger.internal.Factory;

/**
 * Builds a MerchantMapper2 around a MerchantMapper, the type MerchantMapperFactory produces. The
 * provider is stored at construction and queried on each get, and provide constructs a new
 * MerchantMapper2 every time.
 */
public final class MerchantMapper2Factory implements Factory<MerchantMapper2> {
  private final javax.inject.Provider<MerchantMapper> restaurantProvider;

  public MerchantMapper2Factory(javax.inject.Provider<MerchantMapper> restaurantProvider) {
    this.restaurantProvider = restaurantProvider;
  }

  @Override
  public MerchantMapper2 get() {
    return provide(restaurantProvider.get());
  }

  public static MerchantMapper2Factory create(javax.inject.Provider<MerchantMapper> restaurantProvider) {
    return new MerchantMapper2Factory(restaurantProvider);
  }

  public static MerchantMapper2 provide(MerchantMapper restaurant) {
    return new MerchantMapper2(restaurant);
  }
}
