/*
 * Supplies CategoryRepository instances built around a GeneralSearchRepository. get pulls the
 * repository from the stored provider at call time and passes it to the static provide method,
 * which does the construction, so each get call yields a new repository object.
 */
package app.store.factory;

import dagger.internal.Factory;

public final class InventoryFactory implements Factory<CategoryRepository> {
  private final javax.inject.Provider<GeneralSearchRepository> configProvider;

  public InventoryFactory(javax.inject.Provider<GeneralSearchRepository> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public CategoryRepository get() {
    return provide(configProvider.get());
  }

  public static InventoryFactory create(javax.inject.Provider<GeneralSearchRepository> configProvider) {
    return new InventoryFactory(configProvider);
  }

  public static CategoryRepository provide(GeneralSearchRepository config) {
    return new CategoryRepository(config);
  }
}
