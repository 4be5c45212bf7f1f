/*
 * Holds the mapped dark mode switches; isEnabled reports the private one.
 */
package app.featureflags3

import app.featureflags.state.FeatureState

class DarkModeState(private val enabled: Boolean, val mapsCustomStylesEnabled: Boolean) :
    FeatureState {
    override fun isEnabled() = enabled
}
