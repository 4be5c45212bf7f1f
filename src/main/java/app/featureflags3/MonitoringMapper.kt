/*
 * Maps a MonitoringFeatureFlag to a MonitoringState, copying isEnabled and the integer
 * eventsUploadPeriod unchanged.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.MonitoringFeatureFlag

internal class MonitoringMapper : FeatureCreatorWithoutAbTest<MonitoringState, MonitoringFeatureFlag>() {
    /**
     * Each read builds a new disabled flag with eventsUploadPeriod 10 and minVersionCode 0; only
     * the first two reach the state.
     */
    override val flag: MonitoringFeatureFlag get() =
        MonitoringFeatureFlag(
            isEnabled = false,
            eventsUploadPeriod = 10,
            minVersionCode = 0,
        )

    override fun createFeatureFromFlag(flag: MonitoringFeatureFlag): MonitoringState =
        MonitoringState(
            enabled = flag.isEnabled,
            eventsUploadPeriod = flag.eventsUploadPeriod
        )

    private companion object
}
