/*
 * Holds a list of product items and sums their quantities lazily. The companion builds instances
 * from varargs and always returns the same empty instance.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

import app.cart4.ValvabexProductItem

data class ValvabexShortInfo(
    val items: List<ValvabexProductItem>,
) {

    /**
     * This is computed once on first read and then cached. An empty list gives 0.
     */
    val totalQuantity: Int by lazy {
        items.sumOf { it.quantity }
    }

    fun withItems(items: List<ValvabexProductItem>): ValvabexShortInfo {
        return ValvabexShortInfo(items)
    }

    companion object {
        private val EMPTY = of()

        fun of(vararg items: ValvabexProductItem): ValvabexShortInfo {
            return ValvabexShortInfo(
                items.toList()
            )
        }

        fun empty(): ValvabexShortInfo {
            return EMPTY
        }
    }

}
