/*
 * Turns the snoosend tariffs link flag into a TariffsLinkFeature that keeps only its on or off
 * value.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendTariffsLinkFeatureFlag
import features.TariffsLinkFeature

class TariffsLinkFlagMapper : FeatureCreatorWithoutAbTest<TariffsLinkFeature, SnoosendTariffsLinkFeatureFlag>() {

    /**
     * This is a getter, so every read builds a new flag object rather than reusing one.
     */
    override val flag get() = SnoosendTariffsLinkFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendTariffsLinkFeatureFlag): TariffsLinkFeature {
        return TariffsLinkFeature(flag.isEnabled)
    }
}
