package merchant.mapping;

import com.calleria.core.merchant.mapper.MenuDataMapper;
import dagger.internal.Factory;

/**
 * Builds a CategoryMapper from a MenuMapper and the imported MenuDataMapper, both held behind
 * providers. get resolves the two on each call, menu mapper first, and passes them to provide,
 * which constructs a new CategoryMapper. Its inputs are the outputs of MenuMapperFactory and
 * MenuDataMapperFactory, so the MenuDataMapper can reach this mapper both directly and inside the
 * MenuMapper.
 */
public final class CategoryMapperFactory implements Factory<CategoryMapper> {
  private final javax.inject.Provider<MenuMapper> menuMapperProvider;

  private final javax.inject.Provider<MenuDataMapper> mapperProvider;

  public CategoryMapperFactory(javax.inject.Provider<MenuMapper> menuMapperProvider, javax.inject.Provider<MenuDataMapper> mapperProvider) {
    this.menuMapperProvider = menuMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CategoryMapper get() {
    return provide(menuMapperProvider.get(), mapperProvider.get());
  }

  public static CategoryMapperFactory create(javax.inject.Provider<MenuMapper> menuMapperProvider,
      javax.inject.Provider<MenuDataMapper> mapperProvider) {
    return new CategoryMapperFactory(menuMapperProvider, mapperProvider);
  }

  public static CategoryMapper provide(MenuMapper menuMapper, MenuDataMapper mapper) {
    return new CategoryMapper(menuMapper, mapper);
  }
}
