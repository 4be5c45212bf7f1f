/*
 * Holds a feature creator together with a feature flag key, an optional default string, the flag's
 * Class token and an optional A/B test Class token.
 */
package featuretoggle.models

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

internal class AbTestValue<Feature, Flag : VersionedFeature, AbTest : FeatureTitled>(
    val factory: FeatureCreator<Feature, Flag, AbTest>,
    private val featureFlagKey: String,
    private val defaultValue: String?,
    val featureFlagClass: Class<*>,
    private val abTestClass: Class<*>?,
)
