/*
 * Plain function object that hands each NoItemViewType value unchanged to the fragment's
 * renderNoItemsView and does no filtering of its own.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.search.presentation.generalSearch.state.NoItemViewType

class EmptyListStateObserver(private val receiver: GeneralSearchFragment) :
    Function1<NoItemViewType, Unit> {
    override fun invoke(p0: NoItemViewType) = receiver.renderNoItemsView(p0)
}
