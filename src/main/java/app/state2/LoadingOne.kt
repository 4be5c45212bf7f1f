/*
 * Singleton content state whose toString is "Loading", the same as LoadingTwo.
 */
package app.state2

data object LoadingOne : ContentState {
    override fun toString() = "Loading"
}
