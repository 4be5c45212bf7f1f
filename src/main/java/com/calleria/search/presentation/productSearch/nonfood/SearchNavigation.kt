/*
 * A closed set of search-screen navigation events, so a when over them can be exhaustive.
 */
package com.calleria.search.presentation.productSearch.nonfood

sealed interface SearchNavigation {
    data object ToBack : SearchNavigation

    /**
     * These are plain classes, not data classes, so two events with equal fields compare unequal
     * and print without their values.
     */
    class TermSelected(val term: String) : SearchNavigation

    class BrandFilter(
        val branchId: String,
        val rank: Int,
        val brandId: String,
        val merchantName: String,
    ) : SearchNavigation

    class PageRange(val from: Int, val to: Int) : SearchNavigation

    class SectionTitle(val title: String) : SearchNavigation

    class ItemRange(val start: Int, val end: Int) : SearchNavigation
}
