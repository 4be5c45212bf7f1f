/*
 * Turns a HomePageNavigationRefactoringFeatureFlag into a HomePageNavigationRefactoringValue and
 * keeps only isEnabled, so any other flag fields are dropped.
 */
package app.featureflags3

import app.featureflags.FeatureCreatorWithoutAbTest
import com.albevo.feature.HomePageNavigationRefactoringFeatureFlag

class HomePageNavigationRefactoringMapper : FeatureCreatorWithoutAbTest<HomePageNavigationRefactoringValue, HomePageNavigationRefactoringFeatureFlag>() {
    /**
     * The custom getter builds a fresh flag with fixed arguments on each read.
     */
    override val flag get() = HomePageNavigationRefactoringFeatureFlag(false, 0)

    override fun createFeatureFromFlag(flag: HomePageNavigationRefactoringFeatureFlag) = HomePageNavigationRefactoringValue(flag.isEnabled)
}
