/*
 * Maps the add/delete order flag to a KmmOrderAddDeleteState by copying isEnabled. The getter
 * constructs a disabled flag on every access, and the flag's string value is dropped.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderAddDeleteFeatureFlag

class KmmOrderAddDeleteMapper :
    FeatureCreatorWithoutAbTest<KmmOrderAddDeleteState, KmmOrderAddDeleteFeatureFlag>() {
    override val flag: KmmOrderAddDeleteFeatureFlag get() = KmmOrderAddDeleteFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmOrderAddDeleteFeatureFlag): KmmOrderAddDeleteState = KmmOrderAddDeleteState(flag.isEnabled)
}
