/*
 * Holds the enabled switch together with the parsed list of version codes.
 */
package app.featureflags3

import featurecore.FeatureState

internal class FlexibleInAppUpdateState(
    enabled: Boolean,
    val versionCodes: List<Int>,
) : FeatureState {
    override val isEnabled: Boolean = enabled
}
