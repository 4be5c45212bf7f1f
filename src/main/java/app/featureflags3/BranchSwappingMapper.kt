/*
 * Turns a BranchSwappingFeatureFlag into a BranchSwappingValue by copying only the flag's
 * isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.BranchSwappingFeatureFlag

class BranchSwappingMapper : FeatureCreatorWithoutAbTest<BranchSwappingValue, BranchSwappingFeatureFlag>() {
    /**
     * The custom getter builds a new flag object on every read.
     */
    override val flag get() = BranchSwappingFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: BranchSwappingFeatureFlag) = BranchSwappingValue(flag.isEnabled)
}
