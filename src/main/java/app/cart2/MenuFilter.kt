/*
 * Keeps only menu items that are neither deleted nor out of stock.
 */
package app.cart2

import com.calleria.store.cart.MenuData

fun List<MenuData>.filterAvailable(): List<MenuData> = this.filter { !it.deleted && it.isInstock }
