/*
 * Pairs a list of product items with an optional block title.
 */
package app.catalog2

import app.catalog.model.ProductItem

class BlockList(
    val blocks: List<ProductItem>,
    val title: String?
)
