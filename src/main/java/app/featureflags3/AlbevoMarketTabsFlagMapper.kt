/*
 * Turns the tabs feature flag into an AlbevoMarketTabsState that holds just the flag's enabled
 * switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketTabsFeatureFlag

class AlbevoMarketTabsFlagMapper :
    FeatureCreatorWithoutAbTest<AlbevoMarketTabsState, AlbevoMarketTabsFeatureFlag>() {
    /**
     * A fresh disabled default is built on every read, and the string argument is dropped.
     */
    override val flag get() = AlbevoMarketTabsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: AlbevoMarketTabsFeatureFlag) =
        AlbevoMarketTabsState(flag.isEnabled)
}
