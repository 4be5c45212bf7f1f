/*
 * Maps the MerchantPagePerformanceImprovementsFeatureFlag to a MerchantPagePerformanceFlagState
 * without an A/B test; only isEnabled is carried over, and the flag getter creates a new flag from
 * false and "0.0.0" on each access.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.MerchantPagePerformanceImprovementsFeatureFlag

class MerchantPagePerformanceFlagMapper : FeatureCreatorWithoutAbTest<MerchantPagePerformanceFlagState, MerchantPagePerformanceImprovementsFeatureFlag>() {
    override val flag get() = MerchantPagePerformanceImprovementsFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: MerchantPagePerformanceImprovementsFeatureFlag) =
        MerchantPagePerformanceFlagState(flag.isEnabled)
}
