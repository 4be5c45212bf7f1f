/*
 * Turns a subcategory tap into a call to the fragment's onClickCategory; the subcategory may be
 * null.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.merchant.domain.entity.Subcategory

public class CategoryClick(private val fragment: HomepageFragmentV1) : Function1<Subcategory?, Unit> {
    override fun invoke(subcategory: Subcategory?) {
        fragment.onClickCategory(subcategory)
    }
}
