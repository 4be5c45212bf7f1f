/*
 * Maps the flag to a FlexibleInAppUpdateState, copying isEnabled and turning the versionCodes
 * string into a List<Int> through parseIntList.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FlexibleInAppUpdateFeatureFlag

internal class FlexibleInAppUpdateMapper : FeatureCreatorWithoutAbTest<FlexibleInAppUpdateState, FlexibleInAppUpdateFeatureFlag>() {
    /**
     * Each read yields a new disabled flag whose versionCodes is an empty string.
     */
    override val flag: FlexibleInAppUpdateFeatureFlag get() =
        FlexibleInAppUpdateFeatureFlag(
            isEnabled = false,
            versionCodes = "",
        )

    /**
     * The string-to-list conversion happens on every call, so each state gets its own parsed list.
     */
    override fun createFeatureFromFlag(flag: FlexibleInAppUpdateFeatureFlag): FlexibleInAppUpdateState =
        FlexibleInAppUpdateState(
            enabled = flag.isEnabled,
            versionCodes = parseIntList(flag.versionCodes)
        )
}
