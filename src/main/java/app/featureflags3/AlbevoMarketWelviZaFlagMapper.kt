/*
 * Turns the WelviZa feature flag into an AlbevoMarketWelviZaState that mirrors only the flag's
 * enabled switch.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.AlbevoMarketWelviZaFeatureFlag

class AlbevoMarketWelviZaFlagMapper :
    FeatureCreatorWithoutAbTest<AlbevoMarketWelviZaState, AlbevoMarketWelviZaFeatureFlag>() {
    /**
     * The getter returns a new disabled flag on each read, and its string argument never reaches
     * the state.
     */
    override val flag get() = AlbevoMarketWelviZaFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: AlbevoMarketWelviZaFeatureFlag) =
        AlbevoMarketWelviZaState(flag.isEnabled)
}
