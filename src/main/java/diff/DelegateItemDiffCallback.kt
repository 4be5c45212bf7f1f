package diff

import androidx.recyclerview.widget.DiffUtil
import app.menu.DelegateItem
import app.menu.FullProductChoiceInfo

/**
 * Rows of one product are the same row when they hold the same choices and special request.
 */
class DelegateItemDiffCallback : DiffUtil.ItemCallback<DelegateItem>() {

    override fun areItemsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean =
        if (oldItem is FullProductChoiceInfo && newItem is FullProductChoiceInfo) {
            oldItem.choiceItemIds == newItem.choiceItemIds && oldItem.specialRequest == newItem.specialRequest
        } else {
            oldItem == newItem
        }

    override fun areContentsTheSame(oldItem: DelegateItem, newItem: DelegateItem): Boolean = oldItem == newItem
}
