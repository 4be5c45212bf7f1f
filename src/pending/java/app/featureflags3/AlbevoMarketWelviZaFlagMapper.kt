package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketWelviZaFeatureFlag

class AlbevoMarketWelviZaFlagMapper :
    FeatureCreatorWithoutAbTest<AlbevoMarketWelviZaState, AlbevoMarketWelviZaFeatureFlag>() {
    /**
     * Default flag starts disabled.
     */
    override fun getFlag() = AlbevoMarketWelviZaFeatureFlag(false, "0.0.0")
    /**
     * Only isEnabled carries over into the state; other fields are dropped.
     */
    override fun toState(flag: AlbevoMarketWelviZaFeatureFlag) =
        AlbevoMarketWelviZaState(flag.isEnabled)
}
