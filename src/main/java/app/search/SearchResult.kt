/*
 * Defines each kind of search row: subcategory chips, a single product item, or an empty marker.
 */
package app.search

import com.calleria.ui.components.SubcategoryChip
import com.albevo.product_card.ProductListItem

sealed class SearchResult {
    data class Subcategories(val data: List<SubcategoryChip>) : SearchResult()
    data class ProductResult(val item: ProductListItem) : SearchResult()
    object Empty: SearchResult()
}
