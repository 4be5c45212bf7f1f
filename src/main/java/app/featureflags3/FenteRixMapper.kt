/*
 * Maps a FenteRixFeatureFlag to a FenteRixState, passing isEnabled through alone.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FenteRixFeatureFlag

internal class FenteRixMapper : FeatureCreatorWithoutAbTest<FenteRixState, FenteRixFeatureFlag>() {
    /**
     * The flag is rebuilt on every read: disabled, with minVersionCode 0, which the state does not
     * keep.
     */
    override val flag: FenteRixFeatureFlag get() =
        FenteRixFeatureFlag(
            isEnabled = false,
            minVersionCode = 0
        )

    override fun createFeatureFromFlag(flag: FenteRixFeatureFlag): FenteRixState =
        FenteRixState(
            enabled = flag.isEnabled,
        )
}
