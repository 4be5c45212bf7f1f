package app.featureflags.state

/**
 * A feature state that answers whether its feature is on; implemented with an isEnabled() function
 * (the property form is app.list.state.FeatureState).
 */
interface FeatureState {
    fun isEnabled(): Boolean
}
