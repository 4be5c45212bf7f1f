package app.catalog.model

import app.catalog2.CatalogItem

// body
class CountedItems(val items: List<CatalogItem>, val count: Int)
