/*
 * Loader variants whose toString overrides print fixed labels; NoLoader prints "None" rather than
 * its own name.
 */
package app.ui.listing

sealed interface LoaderState {
    data object ShimmerLoader : LoaderState {
        override fun toString() = "ShimmerLoader"
    }
    data object CircularLoader : LoaderState {
        override fun toString() = "CircularLoader"
    }
    data object NoLoader : LoaderState {
        override fun toString() = "None"
    }
}
