/*
 * Suspending function value that forwards the loading flag to the fragment's empty page rendering.
 */
package com.calleria.search.presentation.productSearch.nonfood

/** Renderer for the empty page state. */
internal class EmptyPageRenderer(private val fragment: CommerceProductSearchFragment) : suspend (Boolean) -> Unit {
    suspend fun invokeRenderEmptyPage(loading: Boolean) = fragment.renderEmptyPage(loading)

    /**
     * Routes through the named method.
     */
    override suspend fun invoke(loading: Boolean) = invokeRenderEmptyPage(loading)
}
