/*
 * Turns a HomepageSuperAppNavigationFeatureFlag into a HomepageSuperAppNavigationValue and keeps
 * only isEnabled, so other flag fields are dropped.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.HomepageSuperAppNavigationFeatureFlag

class HomepageSuperAppNavigationMapper : FeatureCreatorWithoutAbTest<HomepageSuperAppNavigationValue, HomepageSuperAppNavigationFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = HomepageSuperAppNavigationFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: HomepageSuperAppNavigationFeatureFlag) = HomepageSuperAppNavigationValue(flag.isEnabled)
}
