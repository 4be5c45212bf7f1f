/*
 * Converts the imported address suggestion flag into ImproveAddressesSuggestionFlagState by
 * copying isEnabled. On each access, the flag getter returns a newly constructed flag built from
 * the fixed arguments shown.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendImproveAddressesSuggestionFeatureFlag

class ImproveAddressesSuggestionFlagMapper : FeatureCreatorWithoutAbTest<ImproveAddressesSuggestionFlagState, SnoosendImproveAddressesSuggestionFeatureFlag>() {

    override val flag get() = SnoosendImproveAddressesSuggestionFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendImproveAddressesSuggestionFeatureFlag): ImproveAddressesSuggestionFlagState {
        return ImproveAddressesSuggestionFlagState(flag.isEnabled)
    }
}
