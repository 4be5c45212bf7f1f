package app.catalog.model

import app.catalog2.CatalogItem

// body
class ItemList(val items: List<CatalogItem>, val count: Int)
