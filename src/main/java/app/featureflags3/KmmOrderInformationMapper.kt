/*
 * Maps the order information flag to KmmOrderInformationState by copying isEnabled alone. The flag
 * getter builds a disabled flag on every access, so no instance is shared.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderInformationFeatureFlag

class KmmOrderInformationMapper :
    FeatureCreatorWithoutAbTest<KmmOrderInformationState, KmmOrderInformationFeatureFlag>() {
    override val flag: KmmOrderInformationFeatureFlag get() = KmmOrderInformationFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmOrderInformationFeatureFlag): KmmOrderInformationState =
        KmmOrderInformationState(flag.isEnabled)
}
