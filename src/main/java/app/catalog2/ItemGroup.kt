/*
 * Groups catalog items under an optional title; the items may be any CatalogItem implementation.
 */
package app.catalog2

class ItemGroup(
    val title: String?,
    val items: List<CatalogItem>
)
