/*
 * Builds the app's monitoring pipeline. It creates an HTTP uploader that carries request headers
 * derived from the device identifier and app config. It then builds a Monitoring instance that
 * uses that uploader, flushes on the period set by the feature toggle, and tags events with device
 * context. The instance is started before it is returned.
 */
package com.obnerel.albevo.core.monitoring.di

import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.RequestHeaders
import com.calleria.utils.CarrierNameProvider
import com.obnerel.albevo.monitoring.Monitoring
import com.obnerel.albevo.monitoring.MonitoringBuilder
import com.obnerel.albevo.monitoring.uploader.HttpUploader
import com.obnerel.albevo.monitoring.uploader.Uploader
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MonitoringState
import kotlinx.coroutines.runBlocking
import app.analytics.NoOpAnalyticsTracker

class CoreMonitoringModule {

  /**
   * The headers are computed once, when the uploader is created, from the identifiers and config
   * passed in here.
   */
  fun createEventsUploader(appIdentifiers: DeviceIdentifier, appConfig: AppConfig): Uploader =
    HttpUploader("https://admin.delivery.example/api/v5/metrics", RequestHeaders.buildHeaders(appIdentifiers, appConfig))

  fun provideMonitoring(
    featureManager: FeatureManager,
    appIdentifiers: DeviceIdentifier,
    appUtils: CarrierNameProvider,
    eventsUploader: Uploader,
    appConfig: AppConfig
  ): Monitoring {
    // The feature toggle is read synchronously; a disabled toggle yields a no-op monitor
    val monitoringFeature = runBlocking { featureManager.getFeature(MonitoringState::class.java) }
    // When the toggle is off, the uploader, identifiers and carrier provider go unused, and
    // nothing is started.
    return if (!monitoringFeature.isEnabled) NoOpAnalyticsTracker else {
      MonitoringBuilder()
        .setEventsUploader(eventsUploader)
        .setFlushIntervalSeconds(monitoringFeature.eventsUploadPeriod)
        .build().apply {
          // Context values are set before start(), so every field is in place when the monitor
          // begins running.
          setContextValue("device_id", appIdentifiers.getDeviceId())
          setContextValue("platform", appConfig.platform)
          setContextValue("carrier_name", appUtils.carrierName)
          setContextValue("app_version", appConfig.appVersion)
          // start() must come last, after the uploader, flush interval and context are all
          // configured.
          start()
        }
    }
  }
}
