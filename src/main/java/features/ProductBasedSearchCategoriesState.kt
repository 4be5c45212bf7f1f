package features

import app.featureflags.state.FeatureState

/**
 * Represents the product-based search categories feature state.
 *
 * @param flagEnabled Feature flag state, reported by [isEnabled].
 * @param featureEnabled A/B test state.
 */
class ProductBasedSearchCategoriesState(
    private val flagEnabled: Boolean,
    val featureEnabled: Boolean
) : FeatureState {

    /**
     * Reports only the feature flag; the A/B test result is exposed separately through
     * featureEnabled and never affects this.
     */
    override fun isEnabled(): Boolean {
        return flagEnabled
    }
}
