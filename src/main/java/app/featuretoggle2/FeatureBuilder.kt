/*
 * Declares the contract for building a feature from a request and an optional flag and ab-test.
 */
package app.featuretoggle2

import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature
import featuretoggle.models.FeatureRequest

interface FeatureBuilder {
    fun <Feature, Flag : VersionedFeature, AbTest : FeatureTitled> create(
        featureRequest: FeatureRequest<Feature, Flag, AbTest>,
        flag: Flag?,
        abTest: AbTest?
    ): Feature
}
