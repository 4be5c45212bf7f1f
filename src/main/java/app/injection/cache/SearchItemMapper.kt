/*
 * Turns a Result2 search state into list rows: only a Success state's HomeSectionItem data is
 * mapped, and any other state gives an empty list. Each item kind picks its own ListRowType and a
 * display cell built by CellFactory. The item's position sets the isFirst flag, and the search
 * term reaches only the rows built with search cells.
 */
package app.injection.cache

import app.result.Result2
import app.ui.home.HomeSectionItem
import app.ui.listing.ListRowType
import com.calleria.utils.intOrZero
import com.calleria.utils.nullIfEmpty
import merchant.mapping.ProductViewTypeMapper
import search.ui.CellFactory

/**
 * Holds the CellFactory that builds the display data for every row; the class keeps no other
 * state.
 */
class SearchItemMapper(private val itemMapper: CellFactory) {

    /**
     * Only index 0 gets isFirst = true, so three items yield the flags true, false, false; there
     * is one row per input item, in the same order.
     */
    private fun mapItems(items: List<HomeSectionItem>, searchTerm: String): List<ListRowType> =
        items.mapIndexed { index, item ->
            val isFirstItem = index == 0
            // This when has no else branch, so it must cover every HomeSectionItem subtype, and a
            // new subtype needs its own branch here before this compiles. Title and brand items
            // both become plain Item rows. Category rows add a subtitle passed through nullIfEmpty
            // and a categoryId passed through intOrZero. Subcategory and merchant rows use image
            // cells without the search term, and merchant cells are always marked isLast.
            when (item) {
                is HomeSectionItem.TitleItem -> ListRowType.Item(
                    title = item.title,
                    data = itemMapper.createSearchCell(
                        title = item.title,
                        isFirst = isFirstItem,
                        searchTerm = searchTerm,
                    )
                )

                is HomeSectionItem.CategoryItem -> ListRowType.ItemWithCategory(
                    title = item.title,
                    data = itemMapper.createSearchCell(
                        title = item.title,
                        isFirst = isFirstItem,
                        searchTerm = searchTerm,
                        subtitle = item.subTitle.nullIfEmpty(),
                    ),
                    categoryId = item.categoryId.intOrZero()
                )

                is HomeSectionItem.MarketplaceSubCategoryItem -> ListRowType.MarketplaceSubCategory(
                    title = item.title,
                    data = itemMapper.createItem(
                        title = item.title,
                        imageUrl = item.imageUrl,
                        subtitle = item.subTitle.nullIfEmpty(),
                        isFirst = isFirstItem,
                    ),
                    subCategoryId = item.subCategoryId
                )

                is HomeSectionItem.MarketplaceBrandItem -> ListRowType.Item(
                    title = item.title,
                    data = itemMapper.createSearchCell(
                        title = item.title,
                        isFirst = isFirstItem,
                        searchTerm = searchTerm,
                    )
                )

                is HomeSectionItem.MerchantItem2 -> ListRowType.Merchant(
                    title = item.title,
                    data = itemMapper.createItem(
                        title = item.title,
                        imageUrl = item.imageUrl,
                        subtitle = item.subTitle.nullIfEmpty(),
                        isFirst = isFirstItem,
                        isLast = true,
                    ),
                    merchantId = item.merchantId,
                    productView = ProductViewTypeMapper.map(item.productView),
                )
            }
        }


    /**
     * Every Result2 other than Success maps to an empty list, so callers cannot tell a non-success
     * state from an empty result here.
     */
    fun map(state: Result2, searchTerm: String): List<ListRowType> =
        when (state) {
            is Result2.Success -> mapItems(state.data, searchTerm)
            else -> emptyList()
        }
}
