/*
 * Turns a HomepageTopNavigationFeatureFlag into a HomepageTopNavigationValue that holds only the
 * flag's isEnabled state.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.HomepageTopNavigationFeatureFlag

class HomepageTopNavigationMapper : FeatureCreatorWithoutAbTest<HomepageTopNavigationValue, HomepageTopNavigationFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = HomepageTopNavigationFeatureFlag(false, "0.0.0")

    override fun createFeatureFromFlag(flag: HomepageTopNavigationFeatureFlag) = HomepageTopNavigationValue(flag.isEnabled)
}
