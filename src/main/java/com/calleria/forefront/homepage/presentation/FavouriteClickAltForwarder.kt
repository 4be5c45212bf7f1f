/*
 * Function object that forwards each clicked merchant item to the homepage fragment's
 * onFavouriteClick, the same target FavouriteClickForwarder uses.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem

class FavouriteClickAltForwarder(
    private val fragment: HomepageFragmentV1
) : Function1<MerchantItem, Unit> {
    override fun invoke(p: MerchantItem) = onFavouriteClick(p)

    private fun onFavouriteClick(item: MerchantItem) =
        fragment.onFavouriteClick(item)
}
