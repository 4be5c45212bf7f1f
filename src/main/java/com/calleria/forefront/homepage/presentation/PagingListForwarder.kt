package com.calleria.forefront.homepage.presentation

import androidx.paging.PagedList

/**
 * Forwards each new paged list of home items to the fragment, which replaces the list it shows.
 */
class PagingListForwarder(
    private val fragment: HomepageFragmentV1
) : Function1<PagedList<HomeListItem>, Unit> {
    override fun invoke(pagedList: PagedList<HomeListItem>) {
        updatePagingListV1(pagedList)
    }

    /**
     * Update the paged list.
     *
     * @param pagedList The new paged list.
     */
    private fun updatePagingListV1(pagedList: PagedList<HomeListItem>) {
        fragment.updatePagingListV1(pagedList)
    }
}
