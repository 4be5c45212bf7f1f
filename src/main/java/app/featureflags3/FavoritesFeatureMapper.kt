/*
 * Converts a FavoritesFeatureFeatureFlag into a FavoritesFeatureState whose only content is
 * isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FavoritesFeatureFeatureFlag

internal class FavoritesFeatureMapper : FeatureCreatorWithoutAbTest<FavoritesFeatureState, FavoritesFeatureFeatureFlag>() {
    /**
     * The getter returns a new disabled flag on each read, with minVersionName "0.0.0".
     */
    override val flag: FavoritesFeatureFeatureFlag get() =
        FavoritesFeatureFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: FavoritesFeatureFeatureFlag): FavoritesFeatureState =
        FavoritesFeatureState(
            enabled = flag.isEnabled,
        )
}
