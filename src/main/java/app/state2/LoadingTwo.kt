/*
 * Singleton content state printing "Loading"; its text matches LoadingOne exactly.
 */
package app.state2

data object LoadingTwo : ContentState {
    override fun toString() = "Loading"
}
