/*
 * Pairs an optional versioned flag with an optional titled A/B test; either may be null.
 */
package app.featuretoggle

import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

internal class FlagAbTestPair<Flag : VersionedFeature, AbTest : FeatureTitled>(
    val flag: Flag?,
    val abTest: AbTest?
)
