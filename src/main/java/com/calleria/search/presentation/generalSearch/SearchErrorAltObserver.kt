/*
 * Forwards each message, null included, to the fragment's renderSearchErrorState without checking
 * it.
 */
package com.calleria.search.presentation.generalSearch

class SearchErrorAltObserver(private val receiver: GeneralSearchFragment) :
    Function1<String?, Unit> {
    override fun invoke(message: String?) = receiver.renderSearchErrorState(message)
}
