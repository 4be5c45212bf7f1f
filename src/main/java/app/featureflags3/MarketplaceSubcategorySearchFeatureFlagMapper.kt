/*
 * Builds the subcategory search state from a feature flag and an A/B test value, and keeps the two
 * booleans separate. Each getter creates a fresh disabled instance on every read, and the flag has
 * minimum version 0.0.0.
 */
package app.featureflags3

import app.featureflags.FeatureCreator
import com.albevo.feature.MarketplaceSubcategorySearchFeatureFlag
import com.albevo.feature.SubcategorySearchThreeColumnsAbTest

class MarketplaceSubcategorySearchFeatureFlagMapper: FeatureCreator<MarketplaceSubcategorySearchState, MarketplaceSubcategorySearchFeatureFlag, SubcategorySearchThreeColumnsAbTest>() {

    override val flag: MarketplaceSubcategorySearchFeatureFlag
        get() = MarketplaceSubcategorySearchFeatureFlag(isEnabled = false, minVersionName = "0.0.0")

    /**
     * The A/B test value passes through even when the flag is off, because the state does not
     * combine the two.
     */
    override val abTest: SubcategorySearchThreeColumnsAbTest
        get() = SubcategorySearchThreeColumnsAbTest(isEnabled = false)

    override fun createFeature(
        flag: MarketplaceSubcategorySearchFeatureFlag,
        abTest: SubcategorySearchThreeColumnsAbTest
    ): MarketplaceSubcategorySearchState {
        return MarketplaceSubcategorySearchState(
            flag = flag.isEnabled,
            abTest = abTest.isEnabled
        )
    }
}
