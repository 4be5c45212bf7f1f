package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendImproveAddressesSuggestionFeatureFlag

class ImproveAddressesSuggestionFlagMapper : FeatureCreatorWithoutAbTest<ImproveAddressesSuggestionFlagState, SnoosendImproveAddressesSuggestionFeatureFlag>() {

    /**
     * The default is off with version "0.0.0"; toState copies only the enabled value.
     */
    override fun getFlag() = SnoosendImproveAddressesSuggestionFeatureFlag(false, "0.0.0")

    override fun toState(flag: SnoosendImproveAddressesSuggestionFeatureFlag): ImproveAddressesSuggestionFlagState {
        return ImproveAddressesSuggestionFlagState(flag.isEnabled)
    }
}
