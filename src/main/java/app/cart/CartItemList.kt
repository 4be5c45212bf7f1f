/*
 * Wraps the cart's menu items with a flag for whether the list is expanded.
 */
package app.cart

import com.calleria.store.cart.MenuData

class CartItemList(val cart: List<MenuData>, val expanded: Boolean)
