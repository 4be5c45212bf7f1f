package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import com.calleria.forefront.homepage.presentation.adapter.items.ServicesBoxItem

/**
 * Ids come from the superAppBox id, and every entry must be a ServicesBoxItem.
 */
class ServicesBoxAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return (getItem(position) as ServicesBoxItem).data.id.toLong()
    }
}
