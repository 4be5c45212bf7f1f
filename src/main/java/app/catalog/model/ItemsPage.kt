/*
 * CatalogItem list with a separate count, which CategoryListSection.hasItems reads.
 */
package app.catalog.model

import app.catalog2.CatalogItem

class ItemsPage(val items: List<CatalogItem>, val count: Int)
