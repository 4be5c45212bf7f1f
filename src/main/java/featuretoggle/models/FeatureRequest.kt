package featuretoggle.models

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

/**
 * Every field is public. defaultValue may be null, and no Class tokens are carried.
 */
internal class FeatureRequest<Feature, Flag : VersionedFeature, AbTest : FeatureTitled>(
    val featureFlagKey: String,
    val defaultValue: String?,
    val factory: FeatureCreator<Feature, Flag, AbTest>,
)
