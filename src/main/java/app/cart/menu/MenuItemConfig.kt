/*
 * Bundles a menu item's data, a quantity that defaults to 1, and optional callbacks. The handlers
 * invoke each callback with this data and skip it when it is null.
 */
package app.cart.menu

import com.calleria.store.cart.MenuData

class MenuItemConfig(
    val data: MenuData,
    val onItemClick: ((MenuData) -> Unit)?= null,
    val onItemLongClick: ((MenuData) -> Unit)?= null,
    val quantity: Int = 1,
    val onNote: ((MenuData, String) -> Unit)? = null,
    val onEdit: ((MenuData) -> Unit)? = null,
    val onAddOn: ((MenuData) -> Unit)? = null,
    val onDelete: ((MenuData) -> Unit)? = null
)
