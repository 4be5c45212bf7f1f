package app.catalog.model

import app.catalog2.ProductItem

/**
 * count is stored separately and need not equal items.size.
 */
internal class ItemsPage(val items: List<ProductItem>, val count: Int)
