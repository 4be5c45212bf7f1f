/*
 * Turns a ProductData into a selectable search-list item for the replacement suggestions. map
 * works out the discount percentage once and passes that same value into the item and into
 * buildStatusText, so the stored discount and the promotion label match.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement

import app.ui.catalog.SearchListItem
import ids.StringIds
import com.calleria.ui.ResourceHolder
import com.calleria.utils.intOrZero
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import kotlin.math.roundToInt

class ReplacementSuggestionMapper {

    // Percentage of the old price that the discount represents; 0 when there is no old price.
    private fun calculateDiscountPercent(data: ProductData): Int {
        // The discount is an amount divided by the old price. For example, discount 5.0 with
        // priceOld 20.0 gives 25. A null or zero old price skips the division and falls through to
        // 0.
        val discountPercent =
            data.priceOld
                ?.takeIf { it != 0.0 }
                ?.let { ((data.discount / it) * 100).roundToInt() }

        return discountPercent ?: 0
    }

    /**
     * Buy-one-get-one is checked first and wins over any promotion. A promoted item with a
     * negative percent matches neither promoted branch and gets no label.
     */
    private fun buildStatusText(data: ProductData, discountPercent: Int): ResourceHolder.StrRes? =
        when {
            data.hasBuyOneGetOne -> ResourceHolder.StrRes(StringIds.badgeLabel)

            data.promoted == 1 && discountPercent > 0 ->
                ResourceHolder.StrRes(StringIds.discountPercentLabel, discountPercent)

            data.promoted == 1 && discountPercent == 0 ->
                ResourceHolder.StrRes(StringIds.offerLabel)

            else -> null
        }

    /**
     * With the default empty lastSelectedProductId, no item is checked. A null productId is stored
     * as an empty string.
     */
    fun map(item: ProductData, lastSelectedProductId: String = ""): SearchListItem.SelectableProductItem {
        val discountPercent = calculateDiscountPercent(item)
        return SearchListItem.SelectableProductItem(
            id = item.id,
            image = item.images.firstOrNull(),
            name = item.name,
            minPrice = item.price,
            oldPrice = item.priceOld,
            isChecked = lastSelectedProductId.isNotEmpty() && item.productId == lastSelectedProductId,
            productId = item.productId ?: "",
            discount = discountPercent,
            quantity = item.stockCount.intOrZero(),
            promotion = buildStatusText(item, discountPercent),
        )
    }
}
