/*
 * Maps the order list flag to KmmOrderListState holding only its enabled value. The getter
 * constructs a new disabled flag each time.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.KmmOrderListFeatureFlag

class KmmOrderListMapper :
    FeatureCreatorWithoutAbTest<KmmOrderListState, KmmOrderListFeatureFlag>() {
    override val flag: KmmOrderListFeatureFlag get() = KmmOrderListFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: KmmOrderListFeatureFlag): KmmOrderListState =
        KmmOrderListState(flag.isEnabled)
}
