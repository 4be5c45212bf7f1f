/*
 * Holds two menu lists, each empty by default so a no-argument constructor works.
 */
package productlist

import com.calleria.store.cart.MenuData

data class ProductListState(
    val favorites: List<MenuData> = emptyList(),
    val recommendation: List<MenuData> = emptyList()
)
