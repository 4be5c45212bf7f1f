package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import items.ServicesBoxItem

/**
 * Ids come from the superAppBox id, and every entry must be a ServicesBoxItem.
 */
class ServicesBoxAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        return (data[position] as ServicesBoxItem).superAppBox.id
    }
}
