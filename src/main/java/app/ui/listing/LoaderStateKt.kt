/*
 * Returns true for ShimmerLoader or CircularLoader and false for NoLoader.
 */
package app.ui.listing

internal fun LoaderState.isLoading() =
    this == LoaderState.ShimmerLoader || this == LoaderState.CircularLoader
