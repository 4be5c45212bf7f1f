package com.calleria.forefront.homepage.presentation

import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter

/**
 * Each call asks the fragment to build its scrolling content adapter.
 */
public class ScrollingContentAdapterProvider(private val fragment: HomepageFragmentV1) : Function0<PagedListDelegationAdapter<HomeListItem>> {
    override fun invoke(): PagedListDelegationAdapter<HomeListItem> = fragment.initScrollingContent()
}
