package app.catalog.model

import app.catalog2.ProductItem

// body
internal class ItemList(val items: List<ProductItem>, val count: Int)
