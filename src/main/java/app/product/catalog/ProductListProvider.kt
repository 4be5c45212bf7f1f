/*
 * Declares a suspending source that returns catalog sections.
 */
package app.product.catalog

import app.catalog3.Section

interface ProductListProvider {
    suspend fun fetchProducts(): List<Section>
}
