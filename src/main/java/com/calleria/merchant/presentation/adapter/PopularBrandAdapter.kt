/*
 * Carousel adapter whose stable ids come from each brand's merchant id.
 */
package com.calleria.merchant.presentation.adapter

import app.carousel.ItemListAdapter

class PopularBrandAdapter : ItemListAdapter() {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Holds only PopularBrandItem entries.
        val item: PopularBrandItem = getItem(position) as PopularBrandItem
        return item.data.merchantId.toLong()
    }
}
