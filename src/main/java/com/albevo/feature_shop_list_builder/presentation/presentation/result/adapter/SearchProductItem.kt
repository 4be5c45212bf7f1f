/*
 * Wraps one menu product as a carousel item. On bind it builds a ProductCard at a narrow or wide
 * width and hands it the handlers set on the item, so onClick and the filters must be set before
 * bind. Recycling drops the card.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

import android.view.View
import app.carousel.AdapterItem as ViewItem
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPxInt
import com.albevo.product_card.ProductCard
import resources.ViewTypes as ResultViewTypes

class SearchProductItem(
    private val menuData: MenuData,
    private val showBadge: Boolean,
    private val wide: Boolean
) : ViewItem(ResultViewTypes.SEARCH_PRODUCT) {

    var onClick: ((MenuData) -> Unit)? = null
    var position: Int = 0
        private set
    var visibleFilter: ((MenuData) -> Boolean)? = null
    var enabledFilter: ((MenuData) -> Boolean)? = null
    var initCountProvider: ((MenuData) -> Int)? = null

    /**
     * Falls back to 0 when no provider is set, and reads the provider on each call because it is
     * passed as a function reference.
     */
    private fun onInitCount(data: MenuData): Int = initCountProvider?.invoke(data) ?: 0

    private var renderer: ProductCard? = null

    val data: MenuData
        get() = menuData

    /**
     * The product alone is the key, so items for one product share a key even if their flags
     * differ.
     */
    override fun getKey(): Any = menuData

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        this.position = position

        // A new card is built on every bind, replacing the previous one, at 144 dp when wide and
        // 120 dp otherwise.
        renderer = ProductCard(view, width = if (wide) wideWidth else narrowWidth).apply {
            bind(
                menuData = menuData,
                onClick = onClick,
                onAdd = visibleFilter,
                onRemove = enabledFilter,
                countInit = ::onInitCount,
                showCounter = showBadge,
                badgeMaxLines = 2
            )

        }

    }

    override fun onRecycled() {
        super.onRecycled()
        renderer = null
    }

    /**
     * Compares superclass state, the product and both flags, but not the handlers or position, so
     * items differing only in handlers are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as SearchProductItem

        if (menuData != other.menuData) return false
        if (showBadge != other.showBadge) return false
        if (wide != other.wide) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal items get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + menuData.hashCode()
        result = 31 * result + showBadge.hashCode()
        result = 31 * result + wide.hashCode()
        return result
    }

    private companion object {
        // Card widths in px for the narrow and the wide layout
        private val narrowWidth = dpToPxInt(120)
        private val wideWidth = dpToPxInt(144)
    }

}
