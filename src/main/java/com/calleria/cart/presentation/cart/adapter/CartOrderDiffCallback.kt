/*
 * Tells RecyclerView's DiffUtil how to match cart rows and when to rebind them.
 */
package com.calleria.cart.presentation.cart.adapter

import androidx.recyclerview.widget.DiffUtil

internal class CartOrderDiffCallback : DiffUtil.ItemCallback<CartOrderItem>() {

    /**
     * Two group member rows match by user name. Any other pair matches by menu data, so a member
     * row never matches a row that holds a config.
     */
    override fun areItemsTheSame(oldItem: CartOrderItem, newItem: CartOrderItem): Boolean {
        return if (oldItem is CartOrderItem.GroupMemberItem && newItem is CartOrderItem.GroupMemberItem) {
            oldItem.userName == newItem.userName
        } else {
            oldItem.cart?.data == newItem.cart?.data
        }
    }

    // Two group member items never report equal contents
    override fun areContentsTheSame(oldItem: CartOrderItem, newItem: CartOrderItem): Boolean {
        // Rows other than members count as unchanged only when the menu data, stock count and
        // quantity all match. A stock or quantity change therefore forces a rebind.
        return (!(oldItem is CartOrderItem.GroupMemberItem && newItem is CartOrderItem.GroupMemberItem) &&
                (oldItem.cart?.data == newItem.cart?.data
                        && oldItem.cart?.data?.stockCount == newItem.cart?.data?.stockCount
                        && oldItem.cart?.quantity == newItem.cart?.quantity))
    }
}
