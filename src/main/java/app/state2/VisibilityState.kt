/*
 * Sealed visibility flag with two singleton values, each printing its own name.
 */
package app.state2

sealed interface VisibilityState {

    data object Visible : VisibilityState {
        override fun toString() = "Visible"
    }

    data object Invisible : VisibilityState {
        override fun toString() = "Invisible"
    }

}
