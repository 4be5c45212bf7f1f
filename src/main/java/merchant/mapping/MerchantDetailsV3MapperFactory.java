package merchant.mapping;

import com.calleria.core.merchant.mapper.MerchantDetailsV3Mapper;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;

/**
 * Builds the imported MerchantDetailsV3Mapper from a MerchantMapper, a MenuMapper, a
 * CategoryMapper and a FeatureManager. get resolves the four providers in that order and delegates
 * to provide, which constructs a new mapper on every call. CategoryMapper is itself built from a
 * MenuMapper. So a MenuMapper reaches this object twice: directly and through the CategoryMapper.
 * Whether those two are the same instance depends entirely on the providers handed in.
 */
public final class MerchantDetailsV3MapperFactory implements Factory<MerchantDetailsV3Mapper> {
  private final javax.inject.Provider<MerchantMapper> restaurantProvider;

  private final javax.inject.Provider<MenuMapper> menuServiceProvider;

  private final javax.inject.Provider<CategoryMapper> merchantMenuProvider;

  private final javax.inject.Provider<FeatureManager> featureToggleProvider;

  public MerchantDetailsV3MapperFactory(javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<MenuMapper> menuServiceProvider,
      javax.inject.Provider<CategoryMapper> merchantMenuProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    this.restaurantProvider = restaurantProvider;
    this.menuServiceProvider = menuServiceProvider;
    this.merchantMenuProvider = merchantMenuProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public MerchantDetailsV3Mapper get() {
    // Left-to-right evaluation means the restaurant provider runs first and the feature-toggle
    // provider last. A failure in any of them aborts construction before the later providers are
    // called.
    return provide(restaurantProvider.get(), menuServiceProvider.get(), merchantMenuProvider.get(), featureToggleProvider.get());
  }

  public static MerchantDetailsV3MapperFactory create(javax.inject.Provider<MerchantMapper> restaurantProvider,
      javax.inject.Provider<MenuMapper> menuServiceProvider,
      javax.inject.Provider<CategoryMapper> merchantMenuProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    return new MerchantDetailsV3MapperFactory(restaurantProvider, menuServiceProvider, merchantMenuProvider, featureToggleProvider);
  }

  public static MerchantDetailsV3Mapper provide(MerchantMapper restaurant,
      MenuMapper menuService, CategoryMapper merchantMenu, FeatureManager featureToggle) {
    return new MerchantDetailsV3Mapper(restaurant, menuService, merchantMenu, featureToggle);
  }
}
