/*
 * Suspending function object that passes each GeneralSearchNavigation value to the fragment's
 * renderNavigation.
 */
package com.calleria.search.presentation.generalSearch

class NavigationObserver(private val receiver: GeneralSearchFragment) :
    suspend (GeneralSearchNavigation) -> Unit {
    override suspend fun invoke(p1: GeneralSearchNavigation) = receiver.renderNavigation(p1)
}
