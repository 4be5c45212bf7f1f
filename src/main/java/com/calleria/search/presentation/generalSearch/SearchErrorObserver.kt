/*
 * Forwards each message, null included, to renderSearchErrorState, the same fragment method
 * SearchErrorAltObserver calls.
 */
package com.calleria.search.presentation.generalSearch

class SearchErrorObserver(private val receiver: GeneralSearchFragment) :
    Function1<String?, Unit> {
    override fun invoke(message: String?) = receiver.renderSearchErrorState(message)
}
