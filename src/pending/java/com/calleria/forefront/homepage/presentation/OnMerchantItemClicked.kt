/*
 * Turns an adapter position into a merchant-only position by discounting the non-merchant rows
 * above it, then opens the merchant on the main dispatcher.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun HomepageFragmentV1.onMerchantItemClicked(
    position: Int,
    homepageFragmentV1: HomepageFragmentV1,
    merchantItem: MerchantItem
) {
    // Example: position 5, with a slider at index 0 and subcategories at index 2, gives merchant
    // position 3.
    var merchantPosition = position
    val items = HomepageFragmentV1.getHomeAdapterOf(homepageFragmentV1).items
    if (items != null) {
        // subList throws when position exceeds the list size, and a row that is not a HomeListItem
        // fails the cast.
        var sublist = items.subList(0, position)
        if (sublist != null) {
            // Entries above the item that are not merchants do not count towards its position
            for (obj in sublist) {
                val homeListItem: HomeListItem = obj as HomeListItem
                if (homeListItem is HomeListItem.SliderEntry || homeListItem is HomeListItem.MarginsEntry || homeListItem is HomeListItem.SubcategoriesEntry) {
                    merchantPosition--
                }
            }
        }
    }
    withContext(Dispatchers.Main) {
        homepageFragmentV1.openMerchant(merchantItem, merchantPosition)
    }
}
