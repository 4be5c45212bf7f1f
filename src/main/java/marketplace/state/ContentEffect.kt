/*
 * Content effects: empty state, one carrying a Boolean value, or none.
 */
package marketplace.state

sealed interface ContentEffect {
    object EmptyState : ContentEffect
    class ContentEffectWithAction(val value: Boolean) : ContentEffect
    object ContentEffectNone : ContentEffect
}
