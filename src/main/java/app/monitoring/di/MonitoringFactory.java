/*
 * Supplies a Monitoring instance for dependency injection. get pulls a FeatureManager,
 * DeviceIdentifier, CarrierNameProvider, Uploader and AppConfig from their providers and passes
 * them, with the CoreMonitoringModule, to the module's provideMonitoring. create and the
 * constructor only store the module and providers, and no provider is queried before get. The
 * static provideMonitoring lets code that already holds the dependencies skip the providers.
 */
package app.monitoring.di;

import com.calleria.AppConfig;
import com.calleria.DeviceIdentifier;
import com.calleria.utils.CarrierNameProvider;
import com.obnerel.albevo.core.monitoring.di.CoreMonitoringModule;
import com.obnerel.albevo.monitoring.Monitoring;
import com.obnerel.albevo.monitoring.uploader.Uploader;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonitoringFactory implements Factory<Monitoring> {
  private final CoreMonitoringModule module;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * contextProvider supplies the DeviceIdentifier argument, utilsProvider the CarrierNameProvider
   * and clientProvider the AppConfig; the names do not follow the types.
   */
  private final Provider<DeviceIdentifier> contextProvider;

  private final Provider<CarrierNameProvider> utilsProvider;

  private final Provider<Uploader> uploaderProvider;

  private final Provider<AppConfig> clientProvider;

  public MonitoringFactory(CoreMonitoringModule module,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeviceIdentifier> contextProvider, Provider<CarrierNameProvider> utilsProvider,
      Provider<Uploader> uploaderProvider, Provider<AppConfig> clientProvider) {
    this.module = module;
    this.featureToggleProvider = featureToggleProvider;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.uploaderProvider = uploaderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Monitoring get() {
    // Every get queries each provider again and calls the module again. Whether the result is a
    // fresh object therefore depends on the providers and the module, not on this factory.
    return provideMonitoring(module, featureToggleProvider.get(), contextProvider.get(), utilsProvider.get(), uploaderProvider.get(), clientProvider.get());
  }

  public static MonitoringFactory create(CoreMonitoringModule module,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeviceIdentifier> contextProvider, Provider<CarrierNameProvider> utilsProvider,
      Provider<Uploader> uploaderProvider, Provider<AppConfig> clientProvider) {
    return new MonitoringFactory(module, featureToggleProvider, contextProvider, utilsProvider, uploaderProvider, clientProvider);
  }

  public static Monitoring provideMonitoring(CoreMonitoringModule instance,
      FeatureManager featureToggle, DeviceIdentifier context, CarrierNameProvider utils,
      Uploader uploader, AppConfig client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMonitoring(featureToggle, context, utils, uploader, client));
  }
}
