/*
 * Keeps the flag and A/B test booleans apart, and isEnabled reports only the flag.
 */
package app.featureflags3

import featurestate.FeatureState

class MarketplaceSubcategorySearchState(
    private val flag: Boolean,
    private val abTest: Boolean,
) : FeatureState {
    override val isEnabled: Boolean
        get() = flag

    val isAbTestEnabled: Boolean
        get() = abTest
}
