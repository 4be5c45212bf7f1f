/*
 * Maps a KmmMerchantsPopularFeatureFlag to a KmmMerchantsPopularState, which keeps only isEnabled.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmMerchantsPopularFeatureFlag

internal class KmmMerchantsPopularMapper : FeatureCreatorWithoutAbTest<KmmMerchantsPopularState, KmmMerchantsPopularFeatureFlag>() {
    /**
     * Every read builds a new disabled flag with minVersionName "0.0.0"; that version name is not
     * part of the state.
     */
    override val flag: KmmMerchantsPopularFeatureFlag get() =
        KmmMerchantsPopularFeatureFlag(
            isEnabled = false,
            minVersionName = "0.0.0",
        )

    override fun createFeatureFromFlag(flag: KmmMerchantsPopularFeatureFlag): KmmMerchantsPopularState =
        KmmMerchantsPopularState(
            enabled = flag.isEnabled,
        )
}
