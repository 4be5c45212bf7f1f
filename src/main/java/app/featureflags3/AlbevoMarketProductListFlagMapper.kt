/*
 * Turns the product-list feature flag into an AlbevoMarketProductListState that keeps only the
 * flag's enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketProductListFeatureFlag

class AlbevoMarketProductListFlagMapper :
    FeatureCreatorWithoutAbTest<AlbevoMarketProductListState, AlbevoMarketProductListFeatureFlag>() {
    /**
     * A new disabled default is built on each read, and its string argument is never read below.
     */
    override val flag get() = AlbevoMarketProductListFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: AlbevoMarketProductListFeatureFlag) =
        AlbevoMarketProductListState(flag.isEnabled)
}
