/*
 * Turns an AlbevoMarketHomePageFeatureFlag into an AlbevoMarketHomePageValue that holds only the
 * flag's isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketHomePageFeatureFlag

class AlbevoMarketHomePageMapper : FeatureCreatorWithoutAbTest<AlbevoMarketHomePageValue, AlbevoMarketHomePageFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = AlbevoMarketHomePageFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: AlbevoMarketHomePageFeatureFlag) = AlbevoMarketHomePageValue(flag.isEnabled)
}
