/*
 * Models the rows of a search list: product rows carrying price, discount, quantity and check
 * state, plus one search-entry row, all identified by an integer id.
 */
package app.ui.catalog

import com.calleria.ui.ResourceHolder

sealed interface SearchListItem {
    val id: Int
    data class SelectableProductItem(
        override val id: Int,
        val image: String?,
        val name: String,
        val minPrice: Double,
        val oldPrice: Double?,
        val isChecked: Boolean,
        val productId: String,
        val discount: Int,
        val quantity: Int,
        val promotion: ResourceHolder.StrRes?
    ): SearchListItem

    data object SearchItem: SearchListItem {
        /**
         * The search row always reports the constant id -1.
         */
        override val id: Int = -1
    }
}
