/*
 * Dagger factory for RamadanRepository that combines two upstream providers: on each get it
 * resolves a RamadanTimerApi and a RamadanTimesMapper and passes both to the module's companion,
 * which builds the repository; nothing is cached here.
 */
package app.ramadan.di;

import app.cartitems.RamadanRepository;
import app.ramadan.mapping.RamadanTimesMapper;
import com.albevo.map.ramadanTimer.data.RamadanTimerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<RamadanRepository> {
  private final Provider<RamadanTimerApi> dataSourceProvider;

  private final Provider<RamadanTimesMapper> configProvider;

  public RepositoryFactory(Provider<RamadanTimerApi> dataSourceProvider,
      Provider<RamadanTimesMapper> configProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.configProvider = configProvider;
  }

  public static RepositoryFactory create(Provider<RamadanTimerApi> dataSourceProvider,
      Provider<RamadanTimesMapper> configProvider) {
    return new RepositoryFactory(dataSourceProvider, configProvider);
  }

  public static RamadanRepository provideRepository(RamadanTimerApi dataSource,
      RamadanTimesMapper config) {
    return Preconditions.checkNotNullFromProvides(RamadanTimerModule.Companion.provideRamadanTimerRepository(dataSource, config));
  }

  @Override
  public RamadanRepository get() {
    // Java evaluates arguments left to right, so the API provider is asked before the mapper
    // provider, and an exception from the first means the second is never called.
    return provideRepository(dataSourceProvider.get(), configProvider.get());
  }
}
