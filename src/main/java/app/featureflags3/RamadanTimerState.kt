/*
 * Holds the enabled switch and the garrinoMerchantId integer taken from the flag.
 */
package app.featureflags3

import featurecore.FeatureState

internal class RamadanTimerState(
    enabled: Boolean,
    val garrinoMerchantId: Int,
) : FeatureState {
    override val isEnabled: Boolean = enabled
}
