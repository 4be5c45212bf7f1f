/*
 * Maps an ImmediateInAppUpdateFeatureFlag to an ImmediateInAppUpdateValue and converts its
 * versionCodes through parseIntList into a List<Int>.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.ImmediateInAppUpdateFeatureFlag

class ImmediateInAppUpdateMapper : FeatureCreatorWithoutAbTest<ImmediateInAppUpdateValue, ImmediateInAppUpdateFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = ImmediateInAppUpdateFeatureFlag(false, "")

    override fun createFeatureFromFlag(
        flag: ImmediateInAppUpdateFeatureFlag,
    ) = ImmediateInAppUpdateValue(flag.isEnabled, parseIntList(flag.versionCodes))
}
