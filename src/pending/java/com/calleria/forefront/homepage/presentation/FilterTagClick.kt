/*
 * Routes a filter-tag tap to the fragment's onClickFilterTag, with no arguments.
 */
package com.calleria.forefront.homepage.presentation

public class FilterTagClick(private val fragment: HomepageFragmentV1) : Function0<Unit> {
    override fun invoke() {
        fragment.onClickFilterTag()
    }
}
