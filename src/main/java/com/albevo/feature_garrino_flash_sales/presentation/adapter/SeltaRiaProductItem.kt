/*
 * Wraps one MenuData as a carousel item and draws it with a ProductCard of fixed 120dp width. The
 * MenuData is the item's key, and equality and hashing combine the base class result with menuData
 * and showCounter. The owning delegate sets the callback properties. Each bind stores the adapter
 * position and creates a new ProductCard from those callbacks; onRecycled drops the card.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

import android.view.View
import app.carousel.AdapterItem
import com.calleria.store.cart.MenuData
import com.calleria.utils.dpToPxInt
import com.albevo.product_card.ProductCard
import resources.Layout

class SeltaRiaProductItem(
    private val menuData: MenuData,
    private val showCounter: Boolean
) : AdapterItem(Layout.productCard) {
    private companion object {
        private val CARD_WIDTH = 120.dpToPxInt()
    }

    private var productCard: ProductCard? = null

    var position = 0
        private set

    var onCardClick: ((MenuData) -> Unit)? = null
    var onAddRequest: ((MenuData) -> Boolean)? = null
    var onDeleteRequest: ((MenuData) -> Boolean)? = null
    var countInCart: ((MenuData) -> Int)? = null

    override fun getKey(): MenuData = menuData

    /**
     * Gives 0 when no count lookup is set.
     */
    private fun onInitCount(data: MenuData) = countInCart?.invoke(data) ?: 0

    override fun onRecycled() {
        super.onRecycled()
        productCard = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SeltaRiaProductItem

        if (menuData != other.menuData) return false
        if (showCounter != other.showCounter) return false

        return true
    }

    /**
     * Callbacks are read when bind runs, so replacing them later reaches the card only on its next
     * bind. The count lookup is the exception, because onInitCount reads countInCart on each call.
     * Position stays 0 until the first bind.
     */
    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        this.position = position
        productCard = ProductCard(view, CARD_WIDTH).also {
            it.bind(
                menuData,
                onCardClick,
                onAddRequest,
                onDeleteRequest,
                ::onInitCount,
                showCounter,
                2
            )
        }
    }

    /**
     * Uses the same fields as equals, so equal items get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + menuData.hashCode()
        result = 31 * result + showCounter.hashCode()
        return result
    }
}
