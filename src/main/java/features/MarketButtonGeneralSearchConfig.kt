/*
 * Builds a MarketButtonGeneralSearchState from a feature flag, with no A/B test: flag supplies the
 * flag object, and createFeatureFromFlag copies only its isEnabled into the state.
 */
package features

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.apollo.AlbevoMarketButtonGeneralSearchFeatureFlag

class MarketButtonGeneralSearchConfig : FeatureCreatorWithoutAbTest<
    MarketButtonGeneralSearchState,
    AlbevoMarketButtonGeneralSearchFeatureFlag
>() {
    // This is a getter, not a stored value, so each read builds a new flag from the same constant
    // arguments.
    override val flag: AlbevoMarketButtonGeneralSearchFeatureFlag get() {
        return AlbevoMarketButtonGeneralSearchFeatureFlag(
            false,
            "0.0.0"
        )
    }

    override fun createFeatureFromFlag(
        flag: AlbevoMarketButtonGeneralSearchFeatureFlag
    ): MarketButtonGeneralSearchState {
        return MarketButtonGeneralSearchState(isEnabled = flag.isEnabled)
    }
}
