/*
 * Turns a commerce product search result into a list of UI rows on the default dispatcher, saving
 * one tracking entry per product as it goes. The row list holds the subcategory chips first if
 * there are any, then one row per product, then an Empty entry at the end.
 */
package com.calleria.search.presentation.productSearch.nonfood.mapper

import app.catalog.SearchTrack
import app.search.CommerceSearchResult
import app.search.SearchResult
import com.calleria.core.merchant.entity.Menu
import com.calleria.search.domain.entity.Product
import com.calleria.search.entity.CommerceProductSearchResult
import com.calleria.store.cart.MenuData
import com.calleria.ui.components.SubcategoryChip
import com.albevo.product_card.ProductListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommerceProductSearchMapper {
    // Tracking entries for the products of the last mapped result
    val items: MutableList<SearchTrack> = mutableListOf()
    suspend fun mapTo(result: CommerceProductSearchResult, term: String): CommerceSearchResult =
        withContext(Dispatchers.Default) {
            // Cleared first so that items holds only the entries from this call.
            items.clear()
            val subcategories = result.subcategories.map {
                SubcategoryChip(it.id, it.name, it.parentId)
            }
            val products = result.products.map {
                // Tracking entries are added in product order, so they line up with the product
                // rows.
                items.add(SearchTrack(it.name, it.id))
                it.toMenuData()
            }
            CommerceSearchResult(
                term = term,
                contentList = buildList {
                    if (subcategories.isNotEmpty()) {
                        add(SearchResult.Subcategories(subcategories))
                    }
                    products.forEach {
                        add(SearchResult.ProductResult(ProductListItem(it)))
                    }
                    // Empty is always added, so two products and no subcategories give three
                    // entries, and emptiness must be read from isResultEmpty.
                    add(SearchResult.Empty)
                },
                isResultEmpty = products.isEmpty(),
                isSubCategoryEmpty = subcategories.isEmpty(),
            )
        }
}
