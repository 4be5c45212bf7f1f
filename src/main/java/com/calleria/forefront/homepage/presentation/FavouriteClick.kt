/*
 * Forwards a favourite tap on a merchant item to the fragment's onFavouriteClick handler.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem

public class FavouriteClick(private val fragment: HomepageFragmentV1) :
    Function1<MerchantItem, Unit> {
    override fun invoke(merchantItem: MerchantItem) {
        fragment.onFavouriteClick(merchantItem)
    }
}
