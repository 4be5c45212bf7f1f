package app.list.state

/**
 * Interface representing a feature state that can be enabled or disabled.
 */
interface FeatureState {
    /**
     * Whether the feature is enabled.
     */
    val isEnabled: Boolean
}
