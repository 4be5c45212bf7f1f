/*
 * DiffUtil callback that matches member line items by productId. It treats a matched pair as
 * unchanged only when the two items are equal by equals.
 */
package app.cart.menu

import androidx.recyclerview.widget.DiffUtil
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

class MemberLineItemDiffCallback : DiffUtil.ItemCallback<MemberLineItem>() {
    override fun areItemsTheSame(oldItem: MemberLineItem, newItem: MemberLineItem): Boolean {
        // Entries sharing a productId are treated as the same row, so their differences surface as
        // content changes.
        return oldItem.productId ==  newItem.productId
    }

    override fun areContentsTheSame(oldItem: MemberLineItem, newItem: MemberLineItem): Boolean {
        return oldItem == newItem
    }

}
