/*
 * Plain function object that forwards each LoaderType to the fragment's renderInitialLoading and
 * keeps no state beyond the fragment reference.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.search.presentation.generalSearch.state.LoaderType

class InitialLoadingObserver(private val receiver: GeneralSearchFragment) :
    Function1<LoaderType, Unit> {
    override fun invoke(p0: LoaderType) = receiver.renderInitialLoading(p0)
}
