/*
 * Supplies an AbTestDataSource for dependency injection by calling
 * DebugAbTestModule.provideLocalAbTestDataSource with storage taken from the injected provider.
 * get() resolves the storage on every call and passes it through the static provide(). The
 * container and direct callers of provide() therefore build the object the same way.
 */
package app.di.featuremanager;

import com.albevo.featuremanager.abtest.datasource.AbTestDataSource;
import com.albevo.featuremanager.abtest.storage.AbTestsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbTestDataSourceFactory implements Factory<AbTestDataSource> {
  private final DebugAbTestModule module;

  private final Provider<AbTestsStorage> storageProvider;

  public AbTestDataSourceFactory(DebugAbTestModule module,
      Provider<AbTestsStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public AbTestDataSource get() {
    return provide(module, storageProvider.get());
  }

  public static AbTestDataSourceFactory create(DebugAbTestModule module,
      Provider<AbTestsStorage> storageProvider) {
    return new AbTestDataSourceFactory(module, storageProvider);
  }

  public static AbTestDataSource provide(DebugAbTestModule instance, AbTestsStorage storage) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null data source never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalAbTestDataSource(storage));
  }
}
