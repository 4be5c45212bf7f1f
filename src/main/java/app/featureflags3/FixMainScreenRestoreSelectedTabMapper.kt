/*
 * Converts a FixMainScreenRestoreSelectedTabFeatureFlag into a
 * FixMainScreenRestoreSelectedTabState. The state keeps only the flag's isEnabled value.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FixMainScreenRestoreSelectedTabFeatureFlag

internal class FixMainScreenRestoreSelectedTabMapper : FeatureCreatorWithoutAbTest<FixMainScreenRestoreSelectedTabState, FixMainScreenRestoreSelectedTabFeatureFlag>() {
    /**
     * Because this is a getter, every access creates a new flag with isEnabled false and
     * minVersionName "0.0.0"; the version name ends here.
     */
    override val flag: FixMainScreenRestoreSelectedTabFeatureFlag get() =
        FixMainScreenRestoreSelectedTabFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: FixMainScreenRestoreSelectedTabFeatureFlag): FixMainScreenRestoreSelectedTabState =
        FixMainScreenRestoreSelectedTabState(
            enabled = flag.isEnabled,
        )
}
