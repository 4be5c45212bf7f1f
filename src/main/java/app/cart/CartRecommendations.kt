/*
 * Recommended menu items for the cart, plus a flag saying whether to show a scroll button.
 */
package app.cart

import com.calleria.store.cart.MenuData

data class CartRecommendations(val items: List<MenuData>, val showScrollButton: Boolean)
