/*
 * Wraps menu data as an owner row for diffing.
 */
package grouporder.ui

import com.calleria.store.cart.MenuData

data class GroupOrderOwnerUiItem(val itemData: MenuData): GroupOrderItem
