/*
 * Maps the order cancel flag to a KmmOrderCancelState holding only isEnabled. The getter builds a
 * fresh disabled flag each time it is read.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderCancelFeatureFlag

class KmmOrderCancelMapper : FeatureCreatorWithoutAbTest<KmmOrderCancelState, KmmOrderCancelFeatureFlag>() {
    override val flag: KmmOrderCancelFeatureFlag get() = KmmOrderCancelFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmOrderCancelFeatureFlag): KmmOrderCancelState = KmmOrderCancelState(flag.isEnabled)
}
