/*
 * Supplies GeneralSearchUseCase objects wrapping a GeneralSearchRepository, the same dependency
 * type InventoryFactory consumes. get resolves the repository through the stored provider each
 * time and delegates to provide, which constructs a new use case per call.
 */
package app.store.factory;

import dagger.internal.Factory;

public final class StoreFactory implements Factory<GeneralSearchUseCase> {
  private final javax.inject.Provider<GeneralSearchRepository> configProvider;

  public StoreFactory(javax.inject.Provider<GeneralSearchRepository> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public GeneralSearchUseCase get() {
    return provide(configProvider.get());
  }

  public static StoreFactory create(javax.inject.Provider<GeneralSearchRepository> configProvider) {
    return new StoreFactory(configProvider);
  }

  public static GeneralSearchUseCase provide(GeneralSearchRepository config) {
    return new GeneralSearchUseCase(config);
  }
}
