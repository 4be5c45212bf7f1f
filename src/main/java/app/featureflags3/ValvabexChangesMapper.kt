/*
 * Converts a ValvabexChangesFeatureFlag into a ValvabexChangesState holding isEnabled alone.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ValvabexChangesFeatureFlag

internal class ValvabexChangesMapper : FeatureCreatorWithoutAbTest<ValvabexChangesState, ValvabexChangesFeatureFlag>() {
    /**
     * The getter builds a new disabled flag on each read, with minVersionName "0.0.0".
     */
    override val flag: ValvabexChangesFeatureFlag get() =
        ValvabexChangesFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: ValvabexChangesFeatureFlag): ValvabexChangesState =
        ValvabexChangesState(
            enabled = flag.isEnabled,
        )
}
