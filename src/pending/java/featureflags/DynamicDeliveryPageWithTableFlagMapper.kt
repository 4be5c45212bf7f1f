package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendDynamicDeliveryPageWithTableFeatureFlag

class DynamicDeliveryPageWithTableFlagMapper : FeatureCreatorWithoutAbTest<DynamicDeliveryPageWithTableFlagState, SnoosendDynamicDeliveryPageWithTableFeatureFlag>() {

    /**
     * The default is off with version "0.0.0"; only the enabled value is carried into the state.
     */
    override fun getFlag() = SnoosendDynamicDeliveryPageWithTableFeatureFlag(false, "0.0.0")

    override fun toState(flag: SnoosendDynamicDeliveryPageWithTableFeatureFlag): DynamicDeliveryPageWithTableFlagState {
        return DynamicDeliveryPageWithTableFlagState(flag.isEnabled)
    }
}
