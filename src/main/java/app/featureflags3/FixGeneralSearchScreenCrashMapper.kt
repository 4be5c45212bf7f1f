/*
 * Turns a FixGeneralSearchScreenCrashFeatureFlag into a FixGeneralSearchScreenCrashState. Of the
 * flag's fields, only isEnabled is carried over.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FixGeneralSearchScreenCrashFeatureFlag

internal class FixGeneralSearchScreenCrashMapper : FeatureCreatorWithoutAbTest<FixGeneralSearchScreenCrashState, FixGeneralSearchScreenCrashFeatureFlag>() {
    /**
     * Each read of this getter builds a new flag, switched off, with minVersionName "0.0.0"; the
     * version name is not copied into the state.
     */
    override val flag: FixGeneralSearchScreenCrashFeatureFlag get() =
        FixGeneralSearchScreenCrashFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: FixGeneralSearchScreenCrashFeatureFlag): FixGeneralSearchScreenCrashState =
        FixGeneralSearchScreenCrashState(
            enabled = flag.isEnabled,
        )
}
