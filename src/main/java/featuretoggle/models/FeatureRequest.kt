package featuretoggle.models

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

/**
 * Every field is public. abTestKey is null for a feature built without an A/B test, and no Class
 * tokens are carried.
 */
class FeatureRequest<Feature, Flag : VersionedFeature, AbTest : FeatureTitled>(
    val featureFlagKey: String,
    val abTestKey: String?,
    val factory: FeatureCreator<Feature, Flag, AbTest>,
)
