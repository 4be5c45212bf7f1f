/*
 * Converts the imported dynamic delivery page flag into DynamicDeliveryPageWithTableFlagState,
 * passing its isEnabled value through unchanged. The flag property is a getter that constructs a
 * new flag instance on each read.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendDynamicDeliveryPageWithTableFeatureFlag

class DynamicDeliveryPageWithTableFlagMapper : FeatureCreatorWithoutAbTest<DynamicDeliveryPageWithTableFlagState, SnoosendDynamicDeliveryPageWithTableFeatureFlag>() {

    override val flag get() = SnoosendDynamicDeliveryPageWithTableFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendDynamicDeliveryPageWithTableFeatureFlag): DynamicDeliveryPageWithTableFlagState {
        return DynamicDeliveryPageWithTableFlagState(flag.isEnabled)
    }
}
