package featureflags

import features.FeatureState

/**
 * Holds the resolved on or off value of the snoosend main page flag; with custom map styles on, the
 * page root stays hidden while it is on.
 */
class SnoosendMainPageFlagState(private val enabled: Boolean) : FeatureState {
    override fun isEnabled() = enabled
}
