/*
 * Bundles a MenuData with the integer index of the item as one value.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import com.calleria.store.cart.MenuData

data class CartCountChangedItem(val itemIndex: Int, val item: MenuData)
