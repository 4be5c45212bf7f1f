/*
 * Turns the merchants-list feature flag into a PlainFlagValue that carries only the flag's enabled
 * switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketMerchantsListFeatureFlag

class AlbevoMarketMerchantsListFlagMapper :
    FeatureCreatorWithoutAbTest<PlainFlagValue, AlbevoMarketMerchantsListFeatureFlag>() {
    /**
     * This is a getter, so each read builds a fresh default flag that starts disabled.
     */
    override val flag get() = AlbevoMarketMerchantsListFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: AlbevoMarketMerchantsListFeatureFlag) =
        PlainFlagValue(flag.isEnabled)
}
