/*
 * Converts the marketplace price range filter flag into a PriceRangeFilterState carrying only
 * isEnabled; the flag getter creates a new default from false and "0.0.0" whenever it is read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.PriceRangeMarketplaceFilterFeatureFlag

class PriceRangeFilterFlagMapper :
    FeatureCreatorWithoutAbTest<PriceRangeFilterState, PriceRangeMarketplaceFilterFeatureFlag>() {
    override val flag: PriceRangeMarketplaceFilterFeatureFlag
        get() = PriceRangeMarketplaceFilterFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: PriceRangeMarketplaceFilterFeatureFlag) =
        PriceRangeFilterState(flag.isEnabled)
}
