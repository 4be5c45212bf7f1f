/*
 * Supplies an Uploader for dependency injection. get takes a DeviceIdentifier and an AppConfig
 * from their providers and asks the CoreMonitoringModule's createEventsUploader to build it.
 * MonitoringFactory takes an Uploader provider, which this factory can fill.
 */
package app.monitoring.di;

import com.calleria.AppConfig;
import com.calleria.DeviceIdentifier;
import com.obnerel.albevo.core.monitoring.di.CoreMonitoringModule;
import com.obnerel.albevo.monitoring.uploader.Uploader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploaderFactory implements Factory<Uploader> {
  private final CoreMonitoringModule module;

  private final Provider<DeviceIdentifier> contextProvider;

  private final Provider<AppConfig> clientProvider;

  public UploaderFactory(CoreMonitoringModule module, Provider<DeviceIdentifier> contextProvider,
      Provider<AppConfig> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Uploader get() {
    // Providers are queried on each call, not at construction, so each get uses their current
    // values.
    return provideUploader(module, contextProvider.get(), clientProvider.get());
  }

  public static UploaderFactory create(CoreMonitoringModule module,
      Provider<DeviceIdentifier> contextProvider, Provider<AppConfig> clientProvider) {
    return new UploaderFactory(module, contextProvider, clientProvider);
  }

  public static Uploader provideUploader(CoreMonitoringModule instance,
      DeviceIdentifier context, AppConfig client) {
    // A null from createEventsUploader becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createEventsUploader(context, client));
  }
}
