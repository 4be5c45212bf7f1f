package app.catalog.model

import app.catalog2.ProductItem

// body
internal class CountedItems(val items: List<ProductItem>, val count: Int)
