package app.catalog.model

/**
 * A section with a product body and no header.
 */
internal class ItemsOnlySection(val body: ProductBody) : ProductItem
