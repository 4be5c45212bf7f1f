/*
 * Function object that hands each clicked subcategory, null included, unchanged to the homepage
 * fragment's onClickCategory, so that handler can be passed as a callback.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.merchant.domain.entity.Subcategory

class CategoryClickForwarder(
    private val fragment: HomepageFragmentV1
) : Function1<Subcategory?, Unit> {
    override fun invoke(subcategory: Subcategory?) = onClickCategory(subcategory)

    private fun onClickCategory(category: Subcategory?) =
        fragment.onClickCategory(category)
}
