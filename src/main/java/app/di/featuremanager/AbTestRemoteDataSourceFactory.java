/*
 * Supplies the remote AbTestDataSource for dependency injection. get() resolves a
 * DeviceIdentifier, AppConfig, Logger and OkHttpConfigurer from its providers and forwards them
 * through the static provide() to DebugAbTestModule.provideRemoteAbTestDataSource. Each get() call
 * repeats both the resolution and the module call, because this class keeps no result.
 */
package app.di.featuremanager;

import com.calleria.AppConfig;
import com.calleria.DeviceIdentifier;
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource;
import com.albevo.featuremanager.core.logger.Logger;
import app.factory.OkHttpConfigurer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AbTestRemoteDataSourceFactory implements Factory<AbTestDataSource> {
  private final DebugAbTestModule module;

  /**
   * Field names do not follow the types: sourceProvider yields the DeviceIdentifier,
   * remoteProvider the AppConfig and tokenProvider the OkHttpConfigurer.
   */
  private final Provider<DeviceIdentifier> sourceProvider;

  private final Provider<AppConfig> remoteProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<OkHttpConfigurer> tokenProvider;

  public AbTestRemoteDataSourceFactory(DebugAbTestModule module,
      Provider<DeviceIdentifier> sourceProvider, Provider<AppConfig> remoteProvider,
      Provider<Logger> loggerProvider, Provider<OkHttpConfigurer> tokenProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.remoteProvider = remoteProvider;
    this.loggerProvider = loggerProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AbTestDataSource get() {
    return provide(module, sourceProvider.get(), remoteProvider.get(), loggerProvider.get(), tokenProvider.get());
  }

  public static AbTestRemoteDataSourceFactory create(DebugAbTestModule module,
      Provider<DeviceIdentifier> sourceProvider, Provider<AppConfig> remoteProvider,
      Provider<Logger> loggerProvider, Provider<OkHttpConfigurer> tokenProvider) {
    return new AbTestRemoteDataSourceFactory(module, sourceProvider, remoteProvider, loggerProvider, tokenProvider);
  }

  public static AbTestDataSource provide(DebugAbTestModule instance, DeviceIdentifier source,
      AppConfig remote, Logger logger, OkHttpConfigurer token) {
    // Arguments reach the module in the order source, remote, logger, token, and a null return is
    // turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteAbTestDataSource(source, remote, logger, token));
  }
}
