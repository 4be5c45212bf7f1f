/*
 * Plain function object that forwards each Resource wrapping a PagingSource with Int keys and
 * ListRowType items to the fragment's renderSearchResult, passing the resource on without
 * unwrapping it.
 */
package com.calleria.search.presentation.generalSearch

import androidx.paging.PagingSource
import app.ui.listing.ListRowType
import com.calleria.utils.model.Resource

class SearchResultObserver(private val receiver: GeneralSearchFragment) :
    Function1<Resource<PagingSource<Int, ListRowType>>, Unit> {
    override fun invoke(p0: Resource<PagingSource<Int, ListRowType>>) =
        receiver.renderSearchResult(p0)
}
