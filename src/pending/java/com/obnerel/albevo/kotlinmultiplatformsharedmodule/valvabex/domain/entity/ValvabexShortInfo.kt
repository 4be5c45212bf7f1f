package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity

data class ValvabexShortInfo(
    val items: List<CartItem>,
) {

    /**
     * Computed once on first access; safe because items is a read-only val.
     */
    val totalQuantity: Int by lazy {
        items.sumOf { it.quantity }
    }

    fun withItems(items: List<CartItem>): ValvabexShortInfo {
        return ValvabexShortInfo(items)
    }

    companion object {
        /**
         * Shared single instance, so empty() never allocates.
         */
        private val EMPTY = of()

        fun of(vararg items: CartItem): ValvabexShortInfo {
            return ValvabexShortInfo(
                items.toList()
            )
        }

        fun empty(): ValvabexShortInfo {
            return EMPTY
        }
    }

}
