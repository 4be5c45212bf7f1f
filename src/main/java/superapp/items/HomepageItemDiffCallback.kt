/*
 * Tells DiffUtil which home list entries are the same item and whether their contents changed, so
 * list updates touch only what differs. Merchant entries are matched by data id for identity and
 * by full data equality for contents, while two empty, slider or loading entries always match as
 * long as both are of the same kind.
 */
package superapp.items

import androidx.recyclerview.widget.DiffUtil
import com.calleria.forefront.homepage.presentation.HomeListItem

class HomepageItemDiffCallback : DiffUtil.ItemCallback<HomeListItem>() {
    override fun areItemsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean {
        // Pairs of different kinds, and any entry kind not listed in these four checks, return
        // false, so DiffUtil treats them as one removal plus one insertion.
        return (oldItem is HomeListItem.MerchantItemEntry && newItem is HomeListItem.MerchantItemEntry && oldItem.data.id == newItem.data.id)
                || (oldItem is HomeListItem.EmptyEntry && newItem is HomeListItem.EmptyEntry)
                || (oldItem is HomeListItem.SliderEntry && newItem is HomeListItem.SliderEntry
                ) || (oldItem is HomeListItem.LoadingEntry && newItem is HomeListItem.LoadingEntry)
    }

    override fun areContentsTheSame(oldItem: HomeListItem, newItem: HomeListItem): Boolean {
        // Merchant entries compare their full data for contents; other entries match by type
        // alone.
        return (oldItem is HomeListItem.MerchantItemEntry && newItem is HomeListItem.MerchantItemEntry && oldItem.data == newItem.data)
                || (oldItem is HomeListItem.EmptyEntry && newItem is HomeListItem.EmptyEntry)
                || (oldItem is HomeListItem.SliderEntry && newItem is HomeListItem.SliderEntry
                ) || (oldItem is HomeListItem.LoadingEntry && newItem is HomeListItem.LoadingEntry)
    }
}
