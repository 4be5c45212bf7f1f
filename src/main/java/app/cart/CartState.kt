/*
 * Models cart states: a single item, a populated item list, empty, loading or unavailable.
 */
package app.cart

import com.calleria.store.cart.MenuData

sealed class CartState {

    class Item(val item: MenuData) : CartState()

    class Populated(val cart: List<MenuData>) : CartState()

    object Empty : CartState()

    object Loading : CartState()

    object Unavailable : CartState()
}
