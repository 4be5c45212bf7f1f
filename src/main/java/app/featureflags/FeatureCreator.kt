/*
 * Builds a Feature from a versioned flag and a titled A/B test. Feature is out-variant, so a
 * creator of a subtype can stand in where a supertype's creator is expected.
 */
package app.featureflags

import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import com.albevo.featuretoggle.exception.CreateFeatureException

abstract class FeatureCreator<out Feature, Flag : VersionedFeature, AbTest : FeatureTitled> {

    abstract val flag: Flag
    abstract val abTest: AbTest

    @Throws(CreateFeatureException::class)
    abstract fun createFeature(flag: Flag, abTest: AbTest): Feature
}
