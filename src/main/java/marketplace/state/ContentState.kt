/*
 * Singleton content states: empty, loaded, and a reset event.
 */
package marketplace.state

sealed interface ContentState {
    object ContentStateEmpty : ContentState
    object ContentStateLoaded : ContentState

    object ResetEvent : ContentState
}
