/*
 * Turns the loaded categories and their products into list items for the screen. buildUiData reads
 * the merchant's deliverability once and then maps each category, by its index, to a Loaded item.
 * The item's corner style comes from itemTypeFor, and toProductItem turns each of its products
 * into a product item. The throwable in the returned UI data is always left null.
 */
package com.albevo.feature_garrino_flash_sales.presentation

import app.cart2.toMenuData
import app.product.model.SeltaRiaCategory
import com.calleria.core.merchant.entity.Merchant
import com.calleria.utils.booleanOrFalse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.albevo.feature_garrino_flash_sales.presentation.adapter.CornerType
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaItem
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaProductItem

class SeltaRiaUiMapper {


    private fun toProductItem(
        data: ProductData,
        isDeliverableNow: Boolean
    ): SeltaRiaProductItem {
        // showCounter follows the merchant's deliverability, so when that flag is false no product
        // shows a counter.
        return SeltaRiaProductItem(
            menuData = data.toMenuData(),
            showCounter = isDeliverableNow
        )
    }


    // A single category gets no corners, the last one gets top corners, the rest get all corners.
    fun itemTypeFor(position: Int, totalCount: Int): CornerType =
        when {
            // With 3 categories, positions 0 and 1 get AllCorners and position 2 gets
            // AllTopCorners; with 1 category, position 0 gets NoCorners. This branch must stay
            // first, because in that case position 0 is also the last position.
            position == 0 && totalCount - 1 == 0 -> {
                CornerType.NoCorners
            }
            position == totalCount - 1 -> {
                CornerType.AllTopCorners
            }

            else -> {
                CornerType.AllCorners
            }
        }

    fun buildUiData(
        categories: List<SeltaRiaCategory>,
        merchant: Merchant?
    ): SeltaRiaResultUiData {
        // This is computed once and shared by every product in every category.
        val isDeliverableNow = merchant?.isDeliverableNow.booleanOrFalse()
        val seltaRiaItems = categories.mapIndexed { idx, category ->
            val cornerType = itemTypeFor(idx, categories.size)
            SeltaRiaItem.Loaded(
                cornerType = cornerType,
                title = category.title,
                englishTitle = category.englishTitle,
                data = category.products.map { toProductItem(it, isDeliverableNow) }
            )
        }
        return SeltaRiaResultUiData(items = seltaRiaItems)
    }

}
