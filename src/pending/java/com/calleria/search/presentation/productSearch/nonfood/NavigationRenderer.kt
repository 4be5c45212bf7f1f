/*
 * Suspending function value that hands each navigation effect to the fragment, unchanged, for
 * rendering.
 */
package com.calleria.search.presentation.productSearch.nonfood

/** Renderer for navigation events. */
internal class NavigationRenderer(private val fragment: CommerceProductSearchFragment) : suspend (CommerceProductSearchNavigation) -> Unit {
    override suspend operator fun invoke(effect: CommerceProductSearchNavigation) = fragment.renderNavigation(effect)
}
