/*
 * Holds the enabled switch, the parsed list of card prefixes and prefixLength, all read-only.
 */
package app.featureflags3

import featurecore.FeatureState

internal class QatariCardCheckState(
    enabled: Boolean,
    val qatariCreditCardPrefixes: List<String>,
    val prefixLength: Int,
) : FeatureState {
    override val isEnabled: Boolean = enabled
}
