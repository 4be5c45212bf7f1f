package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import com.calleria.forefront.homepage.presentation.adapter.items.PromoItemV1

/**
 * Ids come from the entry's category id, and every entry must be a PromoItemV1.
 */
class PromoAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return (getItems()[position] as PromoItemV1).data.id.toLong()
    }
}
