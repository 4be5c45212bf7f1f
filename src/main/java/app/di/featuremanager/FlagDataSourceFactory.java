/*
 * Supplies the FlagDataSource that DebugFlagModule.provideLocalFlagDataSource builds from
 * FlagsStorage. get() resolves the storage from its provider each time and calls the static
 * provide(). This factory and FlagAnalyticsDataSourceFactory both yield a FlagDataSource, but
 * through different module methods.
 */
package app.di.featuremanager;

import com.albevo.featuremanager.flags.datasource.FlagDataSource;
import com.albevo.featuremanager.flags.storage.FlagsStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FlagDataSourceFactory implements Factory<FlagDataSource> {
  private final DebugFlagModule module;

  private final Provider<FlagsStorage> storageProvider;

  public FlagDataSourceFactory(DebugFlagModule module, Provider<FlagsStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public FlagDataSource get() {
    return provide(module, storageProvider.get());
  }

  public static FlagDataSourceFactory create(DebugFlagModule module,
      Provider<FlagsStorage> storageProvider) {
    return new FlagDataSourceFactory(module, storageProvider);
  }

  public static FlagDataSource provide(DebugFlagModule instance, FlagsStorage storage) {
    // checkNotNullFromProvides rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalFlagDataSource(storage));
  }
}
