/*
 * Holds the enabled switch and the eventsUploadPeriod integer, both fixed at construction.
 */
package app.featureflags3

import featurecore.FeatureState

internal class MonitoringState(enabled: Boolean, val eventsUploadPeriod: Int) : FeatureState {
    override val isEnabled: Boolean = enabled
}
