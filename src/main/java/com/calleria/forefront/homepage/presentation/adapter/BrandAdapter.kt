/*
 * Carousel adapter for BrandItemV1 entries that reports stable ids taken from their data ids.
 */
package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import com.calleria.forefront.homepage.presentation.adapter.items.BrandItemV1

class BrandAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Throws if the item isn't a BrandItemV1 or its id is null.
        return (getItems()[position] as BrandItemV1).data.id!!.toLong()
    }
}
