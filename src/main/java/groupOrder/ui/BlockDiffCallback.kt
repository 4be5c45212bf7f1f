/*
 * Tells DiffUtil how to compare group order blocks. Loading stubs always match each other and
 * never change. Item blocks match by their GroupOrderUiData id and are always reported as changed,
 * so getChangePayload hands back ItemsPayload and the block can be rebound in part. Any other
 * pairing, such as two voucher blocks, never counts as the same item.
 */
package grouporder.ui

import androidx.recyclerview.widget.DiffUtil

class BlockDiffCallback: DiffUtil.ItemCallback<GroupOrderBlock>() {
    override fun areItemsTheSame(
        oldItem: GroupOrderBlock,
        newItem: GroupOrderBlock
    ): Boolean {
        return (oldItem is LoadingStubBlock && newItem is LoadingStubBlock) ||
                (oldItem is GroupOrderItemBlock && newItem is GroupOrderItemBlock &&
                        oldItem.itemData.id == newItem.itemData.id)
    }

    // Item blocks always report changed contents so that an ItemsPayload is dispatched
    override fun areContentsTheSame(
        oldItem: GroupOrderBlock,
        newItem: GroupOrderBlock
    ): Boolean {
        return oldItem is LoadingStubBlock && newItem is LoadingStubBlock
    }

    override fun getChangePayload(oldItem: GroupOrderBlock, newItem: GroupOrderBlock): BlockPayload? {
        return if (oldItem is LoadingStubBlock && newItem is LoadingStubBlock) {
            return null
        } else if (oldItem is GroupOrderItemBlock && newItem is GroupOrderItemBlock) {
            return BlockPayload.ItemsPayload
        } else {
            return null
        }
    }
}
