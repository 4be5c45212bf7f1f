/*
 * Maps the PreOrderPreferenceFeatureFlag to a PreOrderPreferenceFlagState without an A/B test,
 * keeping only isEnabled; the flag getter builds a new flag from false and "0.0.0" on every read.
 */
package app.featureflags4

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.qcommerce.PreOrderPreferenceFeatureFlag

class PreOrderPreferenceFlagMapper : FeatureCreatorWithoutAbTest<PreOrderPreferenceFlagState, PreOrderPreferenceFeatureFlag>() {
    override val flag get() = PreOrderPreferenceFeatureFlag(false, "0.0.0")
    override fun createFeatureFromFlag(flag: PreOrderPreferenceFeatureFlag) =
        PreOrderPreferenceFlagState(flag.isEnabled)
}
