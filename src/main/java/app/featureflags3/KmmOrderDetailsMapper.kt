/*
 * Maps the order details flag to KmmOrderDetailsState, carrying just the enabled value. Each read
 * of the flag property yields a new disabled instance.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderDetailsFeatureFlag

class KmmOrderDetailsMapper :
    FeatureCreatorWithoutAbTest<KmmOrderDetailsState, KmmOrderDetailsFeatureFlag>() {
    override val flag: KmmOrderDetailsFeatureFlag get() = KmmOrderDetailsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmOrderDetailsFeatureFlag): KmmOrderDetailsState =
        KmmOrderDetailsState(flag.isEnabled)
}
