package app.featureflags3

import featurestate.FeatureState

/**
 * On/off state of its feature, built from the feature flag by its mapper.
 */
class TipsImprovementState(override val isEnabled: Boolean) : FeatureState
