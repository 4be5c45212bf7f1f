package merchant.mapping;

import dagger.internal.Factory;

/**
 * Builds a Dish from a MenuMapper resolved through the stored provider. Each get call queries the
 * provider and constructs a new Dish through provide.
 */
public final class DishFactory implements Factory<Dish> {
  private final javax.inject.Provider<MenuMapper> menuMapperProvider;

  public DishFactory(javax.inject.Provider<MenuMapper> menuMapperProvider) {
    this.menuMapperProvider = menuMapperProvider;
  }

  @Override
  public Dish get() {
    return provide(menuMapperProvider.get());
  }

  public static DishFactory create(javax.inject.Provider<MenuMapper> menuMapperProvider) {
    return new DishFactory(menuMapperProvider);
  }

  public static Dish provide(MenuMapper menuMapper) {
    return new Dish(menuMapper);
  }
}
