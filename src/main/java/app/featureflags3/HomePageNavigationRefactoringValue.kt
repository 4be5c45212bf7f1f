/*
 * An immutable FeatureState whose isEnabled returns the constructor's enabled value.
 */
package app.featureflags3

import app.featurestate.FeatureState

class HomePageNavigationRefactoringValue(private val enabled: Boolean) : FeatureState {
    override fun isEnabled() = enabled
}
