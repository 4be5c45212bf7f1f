/*
 * Row models for a listing: four rows pair a title with cell data and ids and also implement
 * ListRow. MerchantsShowOnMap and SearchMerchantProducts implement only ListRowType. All rows are
 * data classes, so they compare by value.
 */
package app.ui.listing

import app.catalog.MerchantSummary
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.utils.dpToPxInt
import com.albevo.core.ui_kit.cells.base.CellMarker
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item

/**
 * Data directly bounded to Views/Cells
 */
sealed interface ListRowType {
    data class Item(val title: String, val data: Set7th2Item) : ListRowType,
        ListRow
    data class ItemWithCategory(val title: String, val data: Set7th2Item, val categoryId: Int) : ListRowType,
        ListRow
    data class MarketplaceSubCategory(val title: String, val data: CellMarker, val subCategoryId: String) : ListRowType,
        ListRow
    data class Merchant(val title: String, val data: CellMarker, val merchantId: Int, val productView: ProductViewType) : ListRowType,
        ListRow

    /**
     * When no value is given, each margin defaults to 8.dpToPxInt(), which is evaluated when the
     * object is constructed.
     */
    data class MerchantsShowOnMap(val topMargin: Int = 8.dpToPxInt(),
                             val bottomMargin: Int = 8.dpToPxInt()) : ListRowType
    data class SearchMerchantProducts(val data: MerchantSummary) : ListRowType
}
