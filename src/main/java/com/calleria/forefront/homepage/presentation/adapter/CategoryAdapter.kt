/*
 * Carousel adapter for CategoryItem entries that reports stable ids taken from their data ids.
 */
package com.calleria.forefront.homepage.presentation.adapter

import app.carousel.ItemListAdapter
import com.calleria.forefront.homepage.presentation.adapter.items.CategoryItem

class CategoryAdapter : ItemListAdapter() {

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Every item here must be a CategoryItem, or the cast throws.
        return (getItems()[position] as CategoryItem).data.id.toLong()
    }
}
