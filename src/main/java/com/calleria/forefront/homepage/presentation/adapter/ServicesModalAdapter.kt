package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import com.calleria.forefront.homepage.presentation.adapter.items.ServicesModalItem

/**
 * Ids come from the superAppBox id, and every entry must be a ServicesModalItem.
 */
class ServicesModalAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return (getItem(position) as ServicesModalItem).data.id.toLong()
    }
}
