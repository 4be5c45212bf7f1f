/*
 * Pairs a ProductItem block with a label that may be null.
 */
package app.home.shortcut

import app.catalog.model.ProductItem

class BlockEntry(val block: ProductItem, val label: String?)
