/*
 * Fixes the A/B test slot to EmptyAbTest, so subclasses build the Feature from the flag alone
 * through createFeatureFromFlag.
 */
package app.featureflags

import com.albevo.featuretoggle.entity.EmptyAbTest
import com.albevo.featuretoggle.entity.VersionedFeature
import com.albevo.featuretoggle.exception.CreateFeatureException

abstract class FeatureCreatorWithoutAbTest<out Feature, Flag : VersionedFeature> :
        FeatureCreator<Feature, Flag, EmptyAbTest>() {

    /**
     * This is a custom getter with no backing field, so each read creates a new EmptyAbTest.
     */
    override val abTest: EmptyAbTest
        get() = EmptyAbTest()

    @Throws(CreateFeatureException::class)
    override fun createFeature(flag: Flag, abTest: EmptyAbTest): Feature {
        // The abTest argument is ignored, and every call is routed to the flag-only builder.
        return createFeatureFromFlag(flag)
    }

    @Throws(CreateFeatureException::class)
    abstract fun createFeatureFromFlag(flag: Flag): Feature
}
