/*
 * Tells RecyclerView's DiffUtil which browse rows are the same entry and whether their content
 * changed, matching on the row subtype first. Identity uses a key per subtype. Content compares
 * some fields for merchant search rows and uses full equality for ListRow rows.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.listing.ListRow
import app.ui.listing.ListRowType

class BrowseItemDiffCallback : DiffUtil.ItemCallback<ListRowType>() {
    override fun areItemsTheSame(oldItem: ListRowType, newItem: ListRowType): Boolean {
        if (oldItem is ListRowType.SearchMerchantProducts && newItem is ListRowType.SearchMerchantProducts) {
            return oldItem.data.id == newItem.data.id
        }
        // Plain items match on title alone, so two items sharing a title count as one entry.
        if (oldItem is ListRowType.Item && newItem is ListRowType.Item) {
            return oldItem.title == newItem.title
        }
        if (oldItem is ListRowType.ItemWithCategory && newItem is ListRowType.ItemWithCategory) {
            return oldItem.title == newItem.title && oldItem.categoryId == newItem.categoryId
        }
        if (oldItem is ListRowType.MarketplaceSubCategory && newItem is ListRowType.MarketplaceSubCategory) {
            return oldItem.title == newItem.title && oldItem.subCategoryId == newItem.subCategoryId
        }
        if (oldItem is ListRowType.Merchant && newItem is ListRowType.Merchant) {
            return oldItem.title == newItem.title && oldItem.merchantId == newItem.merchantId
        }

        // Rows of different subtypes, or of subtypes not checked above, are never the same item.
        return false
    }

    override fun areContentsTheSame(oldItem: ListRowType, newItem: ListRowType): Boolean {
        if (oldItem is ListRowType.SearchMerchantProducts && newItem is ListRowType.SearchMerchantProducts) {
            // Only id, name and logo are compared, so changes to other data fields are not
            // reported as content changes.
            return oldItem.data.id == newItem.data.id &&
                    oldItem.data.name == newItem.data.name &&
                    oldItem.data.logo == newItem.data.logo
        }
        if (oldItem is ListRow && newItem is ListRow) {
            return oldItem == newItem
        }
        return false
    }
}
