/*
 * Holds a cart's items and sums their quantities; the companion builds instances from varargs and
 * shares one empty instance.
 */
package app.cart4

import app.common2.LazyFactory

data class ValvabexShortInfo(val items: List<ValvabexProductItem>) {
    /**
     * Delegated to LazyFactory.createLazy, which is handed the block that adds up every item's
     * quantity.
     */
    val totalQuantity by  LazyFactory.createLazy {
        this.items.sumBy {
            it.quantity
        }
    }

    /** The same cart holding [items] instead. */
    fun withItems(items: List<ValvabexProductItem>): ValvabexShortInfo {
        return ValvabexShortInfo(items)
    }

    companion object ValvabexShortInfoFactory{
        /**
         * Built by calling of() with no arguments; empty() hands back this same instance on each
         * call.
         */
        private val EMPTY = of()

        fun of(vararg items: ValvabexProductItem): ValvabexShortInfo {
            return ValvabexShortInfo(items.asList())
        }

        fun empty() = EMPTY
    }
}
