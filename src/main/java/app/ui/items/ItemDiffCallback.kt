/*
 * Tells DiffUtil how to match loyalty stories between list updates.
 */
package app.ui.items

import androidx.recyclerview.widget.DiffUtil
import wallet2.LoyaltyProgram

class ItemDiffCallback : DiffUtil.ItemCallback<LoyaltyProgram.Story>() {
    /**
     * Stories with equal text count as one item, so two stories sharing text are treated as a
     * single item being updated.
     */
    override fun areItemsTheSame(
        oldItem: LoyaltyProgram.Story,
        newItem: LoyaltyProgram.Story
    ): Boolean = oldItem.text == newItem.text

    /**
     * Relies on Story's equals, so a change in any field it compares triggers a rebind.
     */
    override fun areContentsTheSame(
        oldItem: LoyaltyProgram.Story,
        newItem: LoyaltyProgram.Story
    ): Boolean = oldItem == newItem
}
