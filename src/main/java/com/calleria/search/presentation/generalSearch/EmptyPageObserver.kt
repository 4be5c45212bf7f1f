/*
 * Suspending function object that passes each Boolean flag straight to the fragment's
 * renderEmptyPage.
 */
package com.calleria.search.presentation.generalSearch

class EmptyPageObserver(private val receiver: GeneralSearchFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isEmpty: Boolean) = receiver.renderEmptyPage(isEmpty)
}
