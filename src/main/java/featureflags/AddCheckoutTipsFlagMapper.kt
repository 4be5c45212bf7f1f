/*
 * Builds AddCheckoutTipsFlagState from the imported checkout tips flag by copying its isEnabled
 * value. The flag getter makes a new flag object on every read.
 */
package featureflags

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.snoosend.SnoosendAddCheckoutTipsFeatureFlag

class AddCheckoutTipsFlagMapper : FeatureCreatorWithoutAbTest<AddCheckoutTipsFlagState, SnoosendAddCheckoutTipsFeatureFlag>() {

    override val flag get() = SnoosendAddCheckoutTipsFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: SnoosendAddCheckoutTipsFeatureFlag): AddCheckoutTipsFlagState {
        return AddCheckoutTipsFlagState(flag.isEnabled)
    }
}
