/*
 * Turns a KmmOrderWelviZaFeatureFlag into a KmmOrderWelviZaValue that holds only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderWelviZaFeatureFlag

class KmmOrderWelviZaMapper : FeatureCreatorWithoutAbTest<KmmOrderWelviZaValue, KmmOrderWelviZaFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = KmmOrderWelviZaFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: KmmOrderWelviZaFeatureFlag) = KmmOrderWelviZaValue(flag.isEnabled)
}
