/*
 * Maps a FavoriteSubscriptionFeatureFlag to a FavoriteSubscriptionState, copying isEnabled and
 * nothing else.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.FavoriteSubscriptionFeatureFlag

internal class FavoriteSubscriptionMapper : FeatureCreatorWithoutAbTest<FavoriteSubscriptionState, FavoriteSubscriptionFeatureFlag>() {
    /**
     * Every access creates a fresh flag that is off, with minVersionName "0.0.0", which the
     * mapping below drops.
     */
    override val flag: FavoriteSubscriptionFeatureFlag get() =
        FavoriteSubscriptionFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: FavoriteSubscriptionFeatureFlag): FavoriteSubscriptionState =
        FavoriteSubscriptionState(
            enabled = flag.isEnabled,
        )
}
